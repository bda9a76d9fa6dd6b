/*
 * Checks the action bar's text search in MainActivity. A submitted query runs a Places search,
 * opens SearchActivity and is saved both to SEARCH_HISTORY and to the suggestions list. That list
 * shows while the search item is expanded and filters as text is typed. submit expands the item
 * and sets its query with submission on, as pressing enter would.
 */
package com.developer.apphub.findplacesarroundme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

public class TextSearchTest extends AppTest {

    /** The search item of the action bar's menu, as the app built it. */
    static MenuItem searchItem(MainActivity main) {
        Toolbar bar = main.findViewById(R.id.action_bar);
        return bar.getMenu().findItem(R.id.action_search);
    }

    static SearchView submit(MainActivity main, String text) {
        MenuItem item = searchItem(main);
        // The SearchView is used expanded, as after a tap on the search icon.
        item.expandActionView();
        SearchView searchView = (SearchView) item.getActionView();
        // Passing true submits the query, so the listener's submit handler runs.
        searchView.setQuery(text, true);
        return searchView;
    }

    /** A text search: the submit, the fetch, and the SearchActivity it opens. */
    SearchActivity textSearch(MainActivity main, String text) {
        submit(main, text);
        settle();
        return next(main, SearchActivity.class);
    }

    @Test
    public void submittedTextListsTheMatchesWithAddressesAndIsKept() {
        MainActivity main = startMain();
        textSearch(main, "pizza");
        ListView list = SearchActivity.listView;
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Pizza Forno", row(list, 0, R.id.name));
        assertTrue(row(list, 0, R.id.address).endsWith("1010 Lindenfeld, Examplia"));
        // The history is kept as a string set in the same preferences file as the radius.
        assertEquals(Collections.singleton("pizza"),
                main.getSharedPreferences("USER_RADIUS_SP", 0).getStringSet("SEARCH_HISTORY", null));
        assertEquals(Collections.singletonList("pizza"), main.suggestions);
    }

    @Test
    public void aCategorySearchAfterATextSearchListsItsPlaces() {
        MainActivity main = startMain();
        textSearch(main, "pizza");
        for (int icon : new int[]{R.id.cafe, R.id.education}) {
            search(main, icon);
            // After a text search, category rows still show short vicinity addresses ending in ",
            // Lindenfeld", not the full addresses a text search gives.
            assertTrue(row(SearchActivity.listView, 0, R.id.address).endsWith(", Lindenfeld"));
        }
    }

    @Test
    public void withNoPositionOrOfflineAToastAndNoFetch() {
        // The permission is held but no location is planted, so no position exists.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        submit(main, "pizza");
        assertEquals("Unable To Fetch Location , Check Your Location/GPS Settings", ShadowToast.getTextOfLatestToast());
        offline();
        submit(main, "bank");
        assertEquals("Internet Connection Needed", ShadowToast.getTextOfLatestToast());
        // settle runs anything queued; with still no query URL and no started activity, both
        // refusals stopped before fetching.
        settle();
        assertNull(MainActivity.queryUrl);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void submittedQueriesShowOnExpandHideOnCollapseAndFilterAsTyped() {
        MainActivity main = startMain();
        textSearch(main, "pizza");
        textSearch(main, "eatery 05");
        MenuItem item = searchItem(main);
        item.collapseActionView();
        item.expandActionView();
        settle();
        assertEquals(View.VISIBLE, main.listSearch.getVisibility());
        // Both submitted queries are listed.
        assertEquals(2, main.listSearch.getAdapter().getCount());

        ((SearchView) item.getActionView()).setQuery("piz", false);
        settle();
        assertEquals(1, main.listSearch.getAdapter().getCount());
        assertEquals("pizza", main.listSearch.getAdapter().getItem(0));

        item.collapseActionView();
        assertEquals(View.GONE, main.listSearch.getVisibility());
    }
}
