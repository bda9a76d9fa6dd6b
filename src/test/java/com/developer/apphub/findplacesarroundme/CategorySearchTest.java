/*
 * Checks every category icon of MainActivity against the Places server. Each search must list its
 * nearby places with the right drawable and a distance in meters to one decimal. The connectivity
 * checks must toast and skip the fetch. One MainActivity serves all twenty icon searches in turn,
 * and each reads the static SearchActivity.listView that the newest search left.
 */
package com.developer.apphub.findplacesarroundme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CategorySearchTest extends AppTest {

    /** Each icon, the drawable its rows show, and the nearest of its places within 1000 m. */
    static final Object[][] CATEGORIES = {
            {R.id.police, R.drawable.police, "Lindenfeld Police Station"},
            {R.id.fire_station, R.drawable.fire_station, "Fire Station No. 1"},
            {R.id.disco, R.drawable.disc, "Night Owl Club"},
            {R.id.atm, R.drawable.atm, "Corner ATM"},
            {R.id.bank, R.drawable.bank, "Lindenfeld Savings Bank"},
            {R.id.texi, R.drawable.text, "Central Taxi Stand"},
            {R.id.petrol, R.drawable.gas, "River Fuel"},
            {R.id.salon, R.drawable.salon, "Silk Beauty Salon"},
            {R.id.restraurant, R.drawable.restaurant, "Pasta Corner"},
            {R.id.cafe, R.drawable.cafe, "Bean There Cafe"},
            {R.id.education, R.drawable.education, "Lindenfeld Primary School", "Lindenfeld University"},
            {R.id.hospital, R.drawable.hospital, "St. Anne Hospital"},
            {R.id.hotel, R.drawable.hotel, "Garden Hotel"},
            {R.id.busstop, R.drawable.busstop, "Market Bus Station"},
            {R.id.laundry, R.drawable.laundry, "Fresh Fold Laundry"},
            {R.id.bar, R.drawable.bar, "The Old Barrel", "Corner Wine Shop"},
            {R.id.bookstore, R.drawable.bookstore, "Page Turner Books"},
            {R.id.malls, R.drawable.shoppingmall, "Lindenfeld Mall"},
            {R.id.goodsstore, R.drawable.homegoodsstore, "Home & Hearth"},
            {R.id.electronicstore, R.drawable.electronicsstore, "Volt Electronics"},
    };

    @Test
    public void eachCategoryIconListsTheNearbyPlacesOfItsTypes() {
        MainActivity main = startMain();
        // Each CATEGORIES entry holds an icon id, the expected drawable id, then one or more names
        // in list order; two names mean both places fall within the radius.
        for (Object[] category : CATEGORIES) {
            search(main, (Integer) category[0]);
            ListView list = SearchActivity.listView;
            List<String> names = new ArrayList<>();
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                names.add(row(list, i, R.id.name));
                // Digits, a point, one digit, a space and m, as in 149.8 m; a distance without its
                // decimal or in another unit fails.
                assertTrue(row(list, i, R.id.distance).matches("\\d+\\.\\d m"));
                ImageView icon = list.getAdapter().getView(i, null, list).findViewById(R.id.image_search);
                // Compares the resource the row's image was created from, so each category must
                // draw its own icon.
                assertEquals(category[1], shadowOf(icon.getDrawable()).getCreatedFromResId());
            }
            // copyOfRange with String[].class turns the names after the two ids into a String
            // list; for education that is the school, then the university.
            List<String> expected = Arrays.asList(Arrays.copyOfRange(category, 2, category.length, String[].class));
            // Restaurants fill a first page of twenty rows, which ResultsTest pages through, so
            // only the nearest is checked there. Every other category must match exactly.
            assertEquals(expected, category[0].equals(R.id.restraurant) ? names.subList(0, 1) : names);
        }
    }

    @Test
    public void aRowShowsNameVicinityAndDistanceRoundedToOneDecimal() {
        search(startMain(), R.id.atm);
        assertEquals("Corner ATM", row(SearchActivity.listView, 0, R.id.name));
        assertEquals("10 Market Square, Lindenfeld", row(SearchActivity.listView, 0, R.id.address));
        // The distance from HOME, shown after rounding to one decimal.
        assertEquals("149.8 m", row(SearchActivity.listView, 0, R.id.distance));
        // 1234.567 rounded to one decimal is 1234.6; the delta of 0 demands that exact double.
        assertEquals(1234.6, MainActivity.roundTo(1234.567, 1), 0);
    }

    @Test
    public void offlineAClickToastsAndFetchesNothing() {
        MainActivity main = startMain();
        // Offline before the click, so the check made at click time must stop the search: no query
        // URL is built and nothing starts.
        offline();
        main.findViewById(R.id.cafe).performClick();
        settle();
        assertEquals("Please connect to the internet", ShadowToast.getTextOfLatestToast());
        assertNull(MainActivity.queryUrl);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aConnectionLostBeforeTheFetchToastsOnTheMainThread() {
        MainActivity main = startMain();
        // The click passes while online, and its fetch is still queued on the paused executor when
        // the network goes. settle then runs the fetch offline, and its toast must reach the main
        // looper; showedToast matches the text exactly, leading space included.
        main.findViewById(R.id.cafe).performClick();
        offline();
        settle();
        assertTrue(ShadowToast.showedToast(" Internet Connection Needed"));
    }
}
