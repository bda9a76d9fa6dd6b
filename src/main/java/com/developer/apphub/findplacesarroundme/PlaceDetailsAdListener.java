/*
 * Shows PlaceDetailsActivity's interstitial as soon as its ad has loaded. Every other ad event has
 * an empty body, so a failed load shows nothing and closing the ad does nothing.
 */
package com.developer.apphub.findplacesarroundme;

import com.google.android.gms.ads.AdListener;

class PlaceDetailsAdListener extends AdListener {
    final PlaceDetailsActivity activity;

    PlaceDetailsAdListener(PlaceDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.showInterstitialAd();
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdOpened() {
    }
}
