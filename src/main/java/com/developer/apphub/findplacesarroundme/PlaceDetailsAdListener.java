package com.developer.apphub.findplacesarroundme;

import com.google.android.gms.ads.AdListener;

class PlaceDetailsAdListener extends AdListener {
    final PlaceDetailsActivity activity;

    PlaceDetailsAdListener(PlaceDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * Only this override does anything: it calls showInterstitialAd. The other overrides are
     * empty.
     */
    @Override
    public void a() {
        activity.showInterstitialAd();
    }

    @Override
    public void b() {
    }

    @Override
    public void a(int paramInt) {
    }

    @Override
    public void c() {
    }

    @Override
    public void d() {
    }
}
