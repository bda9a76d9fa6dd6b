/*
 * Runs the app from its launcher intent and prints which screens come up, asserting nothing. It
 * resolves the manifest's launcher activity by class name and lets five seconds of main-looper
 * time pass so the splash's delayed task runs. It then builds whatever activity that task started
 * and settles its startup work.
 */
package com.developer.apphub.findplacesarroundme;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/**
 * Starts the app as Android does, with Robolectric as the host: the manifest's launcher activity,
 * then the screen it opens once the splash is over. The plain test command leaves it out; README.md
 * gives its command.
 */
public class StartExample extends AppTest {

    @Test
    public void start() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Started: " + splash.getClass().getSimpleName());

        // Five seconds covers the splash delay with room to spare; idleFor advances the looper's
        // clock instead of waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent started = shadowOf(splash).getNextStartedActivity();
        Class<? extends Activity> front = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(front, started).setup().get();
        settle();
        System.out.println("In front after the splash: " + screen.getClass().getSimpleName()
                + (splash.isFinishing() ? " (the splash has finished)" : ""));
    }
}
