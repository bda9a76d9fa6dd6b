package com.developer.apphub.findplacesarroundme;

import com.google.android.gms.ads.AdListener;

class AdActivityAdListener extends AdListener {
    final AdActivity activity;

    AdActivityAdListener(AdActivity activity) {
        this.activity = activity;
    }

    /**
     * A load that ends, loaded or failed, re-enables nextLevelButton. Closing the ad moves on
     * through advanceLevel.
     */
    @Override
    public void onAdLoaded() {
        activity.nextLevelButton.setEnabled(true);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        activity.nextLevelButton.setEnabled(true);
    }

    @Override
    public void onAdClosed() {
        activity.advanceLevel();
    }
}
