// Stand-in for the Google Mobile Ads SDK's interstitial: with no ad network here, every load fails.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    /** The error code a load reports: no ad to fill it. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    /** No ad network reads the unit id. */
    public void setAdUnitId(String adUnitId) {
    }

    /** Sets the listener told of the load's outcome. */
    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Never loads: a little later, on the main thread, the listener hears that the load failed. */
    public void loadAd(AdRequest request) {
        // The listener is read when the post runs, so one set after loadAd still hears the
        // failure; the SDK would send a real ad request.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    /** Whether an ad is loaded: never. */
    public boolean isLoaded() {
        return false;
    }

    /** Shows the loaded ad; there is none. */
    public void show() {
    }
}
