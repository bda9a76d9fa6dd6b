/*
 * Checks that the splash starts nothing at first, then after exactly its delay opens MainActivity
 * and finishes.
 */
package com.developer.apphub.findplacesarroundme;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class StartTest extends AppTest {

    @Test
    public void splashOpensMainActivityAfterItsDelayAndFinishes() {
        Splash splash = Robolectric.setupActivity(Splash.class);
        // peek leaves the intent in place, so next can still take it below.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertFalse(splash.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Splash.SPLASH_DELAY_MS));
        next(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
    }
}
