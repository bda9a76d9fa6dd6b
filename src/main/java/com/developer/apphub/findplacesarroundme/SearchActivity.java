/*
 * Shows the fetched places in a list with a banner ad. Item clicks open the details screen, and
 * scrolling triggers next-page loads. It reads results from MainActivity.places and shares its
 * scroll position with SearchScrollListener through static fields.
 */
package com.developer.apphub.findplacesarroundme;

import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class SearchActivity extends CustomActionBarActivity {

    /**
     * SearchScrollListener writes these fields and reads them back. Because they are static, they
     * keep values from any earlier instance.
     */
    public static int scrollState, firstVisibleItem, visibleItemCount, totalItemCount, lastVisibleItem;

    private AdView adView;
    public static ListView listView;
    PlaceListAdapter placeAdapter;
    NetworkHelper networkHelper;
    String placeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        listView = (ListView) findViewById(R.id.list);
        // This runs after super.onCreate has already put the previous title in the bar. This
        // screen therefore keeps the category title, and only screens created later show this one.
        MainActivity.title = "Find Places";

        networkHelper = new NetworkHelper(this);

        if (MainActivity.places != null) {
            placeAdapter = new PlaceListAdapter(SearchActivity.this, MainActivity.places);
            listView.setAdapter(placeAdapter);
        }

        listView.setOnItemClickListener(new SearchItemClickListener(this));

        listView.setOnScrollListener(new SearchScrollListener(this));

        // An empty banner id gets a toast and no ad request, and adView stays null.
        if (TextUtils.isEmpty(getString(R.string.bannerid))) {
            Toast toast = Toast.makeText(getApplicationContext(), "Please mention your Banner Ad ID in strings.xml", Toast.LENGTH_LONG);
            toast.show();
        } else {
            adView = (AdView) findViewById(R.id.adView);

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            }
        }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        NavUtils.navigateUpFromSameTask(this);
    }

}
