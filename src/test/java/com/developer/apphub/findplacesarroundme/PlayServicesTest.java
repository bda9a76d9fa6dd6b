/*
 * Runs the screens built on Play services classes and checks they still lay out and behave with no
 * ad or map content served. Ad views inflate, and the interstitial never loads, so the details
 * page shows without any ad screen opening. AdActivity's level button advances without an ad, and
 * the map activity logs its marker and camera under the GoogleMap tag.
 */
package com.developer.apphub.findplacesarroundme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The screens that run on the Play services stand-ins: ads, the levels screen, the map. */
public class PlayServicesTest extends AppTest {

    @Test
    public void adsShowNothingAndBreakNothing() {
        MainActivity main = startMain();
        assertTrue(main.findViewById(R.id.adView) instanceof AdView);
        SearchActivity search = search(main, R.id.atm);
        assertTrue(search.findViewById(R.id.adView) instanceof AdView);

        // The view passed is null; position 0 picks the Corner ATM row.
        SearchActivity.listView.performItemClick(null, 0, 0);
        PlaceDetailsActivity details = next(search, PlaceDetailsActivity.class);
        settle();
        assertFalse(details.interstitialAd.isLoaded());
        // With no interstitial loaded, the details screen opens no further activity.
        assertNull(shadowOf(details).getNextStartedActivity());
        assertTrue(shadowOf(details.webView).getLastLoadDataWithBaseURL().data.contains("Corner ATM"));
    }

    @Test
    public void nextLevelWaitsForTheAdLoadThenAdvancesWithoutAnAd() {
        AdActivity levels = Robolectric.buildActivity(AdActivity.class).create().get();
        Button next = levels.findViewById(R.id.next_level_button);
        TextView level = levels.findViewById(R.id.level);
        // Two rounds: the button stays off until the looper runs the ad load's callback, and each
        // click shows the failed-load toast and sets the shown level to the expected one.
        for (int expected = 2; expected <= 3; expected++) {
            assertFalse(next.isEnabled());
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(next.isEnabled());
            next.performClick();
            assertEquals("Ad did not load", ShadowToast.getTextOfLatestToast());
            assertEquals("Level " + expected, level.getText().toString());
        }
    }

    @Test
    public void theMapShowsTheSydneyMarkerWithTheCameraThere() {
        Robolectric.setupActivity(test.class);
        List<String> shown = new ArrayList<>();
        // The map activity's calls are read back from the log, in the order they were made.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GoogleMap")) {
            shown.add(item.msg);
        }
        // Marker first, then camera, both at -34, 151.
        assertEquals(List.of("marker \"Marker in Sydney\" at lat/lng: (-34.0,151.0)", "camera at lat/lng: (-34.0,151.0)"), shown);
    }
}
