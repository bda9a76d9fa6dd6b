/*
 * Sends every click on the view it is attached to straight to AdActivity.showAdThenAdvance, and it
 * holds no state of its own.
 */
package com.developer.apphub.findplacesarroundme;

import android.view.View;

class AdActivityClickListener implements View.OnClickListener {
    final AdActivity activity;

    AdActivityClickListener(AdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showAdThenAdvance();
    }
}
