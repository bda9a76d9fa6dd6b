/*
 * Follows a search past its first screen. It covers further pages loaded when the list is scrolled
 * to its end, the toast for a failed status, and going back. It also covers the details page a
 * tapped row opens, with its missing fields, failed fetches and directions intent. openDetails
 * chains a category search, a row click and the details fetch, and page reads the HTML the details
 * screen last gave its WebView.
 */
package com.developer.apphub.findplacesarroundme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.NavUtils;
import android.widget.AbsListView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class ResultsTest extends AppTest {

    /** Scrolls the list to its last row and lets it come to rest. */
    void scrollToEnd(ListView list) {
        // The app's scroll listener is read by reflection from ListView's private field so the
        // test can call it without a real scroll.
        AbsListView.OnScrollListener listener = ReflectionHelpers.getField(list, "mOnScrollListener");
        int count = list.getAdapter().getCount();
        // Reports the last five rows as visible, e.g. rows 15 to 19 of 20, the position a scroll
        // to the bottom would report.
        listener.onScroll(list, count - 5, 5, count);
        // The idle state follows as after a real scroll, and settle then runs whatever next-page
        // fetch it started.
        listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        settle();
    }

    @Test
    public void scrollingToTheEndAppendsTheNextPageWhileThereIsOne() {
        search(startMain(), R.id.restraurant);
        ListView list = SearchActivity.listView;
        // The first page holds 20 rows and leaves a token for the next.
        assertEquals(20, list.getAdapter().getCount());
        assertNotNull(MainActivity.nextPageToken);

        scrollToEnd(list);
        // The second page adds 3 rows after the 20 kept ones, so Ramen Ya at position 20 is its
        // first. The token is now null because that page gave none.
        assertEquals(23, list.getAdapter().getCount());
        assertEquals("Pasta Corner", row(list, 0, R.id.name));
        assertEquals("Ramen Ya", row(list, 20, R.id.name));
        assertNull(MainActivity.nextPageToken);

        // At the end again with no token: nothing is fetched and no load stays pending.
        scrollToEnd(list);
        assertEquals(23, list.getAdapter().getCount());
        assertFalse(MainActivity.isLoadingNextPage);
    }

    @Test
    public void aStatusOtherThanOkToastsAndOpensAnEmptyList() {
        MainActivity main = startMain();
        // Moves the device far from HOME, where the server's answer is not OK, as the toast below
        // shows.
        LocationTracker.latitude = 10;
        search(main, R.id.atm);
        assertTrue(ShadowToast.showedToast("Unable to get data "));
        assertEquals(0, SearchActivity.listView.getAdapter().getCount());
    }

    @Test
    public void backFromTheResultsReturnsToMainActivity() {
        SearchActivity search = search(startMain(), R.id.bank);
        // Without a parent in the manifest, navigating up throws.
        search.onBackPressed();
        // Back finishes the screen, and the parent declared for SearchActivity is MainActivity.
        assertTrue(search.isFinishing());
        assertEquals(MainActivity.class.getName(), NavUtils.getParentActivityIntent(search).getComponent().getClassName());
    }

    PlaceDetailsActivity openDetails(int iconId) {
        SearchActivity search = search(startMain(), iconId);
        ListView list = SearchActivity.listView;
        // The clicked view is the adapter's own row for position 0, the nearest place.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        PlaceDetailsActivity details = next(search, PlaceDetailsActivity.class);
        settle();
        return details;
    }

    static String page(PlaceDetailsActivity details) {
        return shadowOf(details.webView).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void tappingAResultShowsItsDetails() {
        PlaceDetailsActivity details = openDetails(R.id.atm);
        String page = page(details);
        assertTrue(page.contains("<center>Corner ATM</center>"));
        assertTrue(page.contains("<b>Address :</b> 10 Market Square, 1010 Lindenfeld, Examplia"));
        assertTrue(page.contains("<b>Phone :</b> 02 013 0097"));
        assertTrue(page.contains("<b>Rating :</b> 4.7"));
        // Up from the details leads to SearchActivity.
        assertEquals(SearchActivity.class.getName(), NavUtils.getParentActivityIntent(details).getComponent().getClassName());
    }

    @Test
    public void absentDetailsShowNa() {
        // Each category's nearest place lacks one field: the bank a phone, the police station a
        // rating, the taxi stand a website. Each missing field shows -NA-, and for the website
        // -NA- is also the link target.
        assertTrue(page(openDetails(R.id.bank)).contains("<b>Phone :</b> -NA-"));
        assertTrue(page(openDetails(R.id.police)).contains("<b>Rating :</b> -NA-"));
        assertTrue(page(openDetails(R.id.texi)).contains("<b>Website :</b>   <a href='-NA-'>-NA-</a>"));
    }

    @Test
    public void offlineATapToastsAndOpensNothing() {
        SearchActivity search = search(startMain(), R.id.atm);
        offline();
        ListView list = SearchActivity.listView;
        // Offline at tap time, so the check stops before any details activity starts.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals("Please connect to internet...", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());
    }

    @Test
    public void aFailedDetailsFetchLeavesThePageEmpty() {
        // An unknown place id: the answer has a status and no result.
        PlaceDetailsActivity details = Robolectric.buildActivity(PlaceDetailsActivity.class, new Intent().putExtra("placeid", "unknown")).setup().get();
        settle();
        // No result means no page was ever loaded, not an empty one.
        assertNull(shadowOf(details.webView).getLastLoadDataWithBaseURL());

        // The connection drops after the details screen opens, before its fetch runs.
        details = Robolectric.buildActivity(PlaceDetailsActivity.class, new Intent().putExtra("placeid", "unknown")).setup().get();
        // The details fetch is already queued on the paused executor by setup, so going offline
        // here makes it run without a connection.
        offline();
        settle();
        assertEquals("Internet Connection Needed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(details.webView).getLastLoadDataWithBaseURL());
    }

    @Test
    public void takeMeStartsAViewIntentForThePlacesPosition() {
        PlaceDetailsActivity details = openDetails(R.id.atm);
        details.findViewById(R.id.takeme).performClick();
        Intent directions = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        // The ATM's coordinates from its details appear in both places of the URI; Double's
        // toString prints 16.37 without trailing zeros.
        assertEquals("geo:48.201347,16.37?q=48.201347,16.37", directions.getDataString());
    }
}
