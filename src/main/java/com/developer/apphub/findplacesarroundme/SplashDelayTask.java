/*
 * Opens MainActivity and then finishes Splash, so pressing back in MainActivity does not return to
 * the splash screen.
 */
package com.developer.apphub.findplacesarroundme;

import android.content.Intent;

class SplashDelayTask implements Runnable {
    final Splash activity;

    SplashDelayTask(Splash activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
