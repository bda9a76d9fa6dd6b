// Stand-in for Google Play services' pending result; the stand-in calls are done when they return.
package com.google.android.gms.common.api;

public class PendingResult<R> {
    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    /** Blocks until the result is there. */
    public R await() {
        return result;
    }
}
