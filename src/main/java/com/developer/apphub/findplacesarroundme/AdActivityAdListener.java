package com.developer.apphub.findplacesarroundme;

import com.google.android.gms.ads.AdListener;

class AdActivityAdListener extends AdListener {
    final AdActivity activity;

    AdActivityAdListener(AdActivity activity) {
        this.activity = activity;
    }

    /**
     * Both a overloads re-enable nextLevelButton. b moves on through advanceLevel.
     */
    @Override
    public void a() {
        activity.nextLevelButton.setEnabled(true);
    }

    @Override
    public void a(int paramInt) {
        activity.nextLevelButton.setEnabled(true);
    }

    @Override
    public void b() {
        activity.advanceLevel();
    }
}
