// Stand-in for the Google Mobile Ads SDK's listener: each event does nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {
    /** The ad loaded. */
    public void a() {
    }

    /** The ad failed to load, with an error code. */
    public void a(int errorCode) {
    }

    /** The ad was closed. */
    public void b() {
    }

    /** The user left the app from the ad. */
    public void c() {
    }

    /** The ad opened. */
    public void d() {
    }
}
