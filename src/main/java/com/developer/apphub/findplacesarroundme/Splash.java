/*
 * Shows the launcher screen and posts SplashDelayTask on a main-looper Handler to run once
 * SPLASH_DELAY_MS has passed.
 */
package com.developer.apphub.findplacesarroundme;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

/**
 * Launcher screen: after a short delay SplashDelayTask opens MainActivity and finishes this one.
 */
public class Splash extends Activity {

    /**
     * In milliseconds; StartTest advances the looper by exactly this much to see MainActivity
     * start.
     */
    static final long SPLASH_DELAY_MS = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new Handler(getMainLooper()).postDelayed(new SplashDelayTask(this), SPLASH_DELAY_MS);
    }
}
