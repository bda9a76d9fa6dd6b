package com.developer.apphub.findplacesarroundme;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.SearchView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import java.util.HashSet;
import java.util.Set;

/**
 * Filters suggestions while typing. On submit it runs a text search instead of a nearby search by
 * place type.
 */
class SearchQueryListener implements SearchView.OnQueryTextListener {
    final MainActivity activity;
    final ArrayAdapter adapter;

    SearchQueryListener(MainActivity activity, ArrayAdapter arrayAdapter) {
        this.activity = activity;
        this.adapter = arrayAdapter;
    }

    // Filters the suggestions as the query text changes
    @Override
    public boolean onQueryTextChange(String newText) {
        this.adapter.getFilter().filter(newText);
        return false;
    }

    // Runs a text search for the submitted query and stores it in the search history
    @Override
    public boolean onQueryTextSubmit(String query) {
        // Added before any check, so even failed searches stay in the in-memory suggestions. The
        // adapter keeps its own list, which its filter copies, so the query goes to it as well.
        this.activity.suggestions.add(query);
        this.adapter.add(query);
        MainActivity.title = query;
        MainActivity.useAddress = true;
        if (MainActivity.networkClient.isNetworkAvailable()) {
            // A zero in either coordinate is taken to mean there is no location fix yet.
            if (!(LocationTracker.latitude == 0.0d || LocationTracker.longitude == 0.0d)) {
                int radius = this.activity.getSharedPreferences("USER_RADIUS_SP", Context.MODE_PRIVATE).getInt("USER_STATUS", 1000);
                MainActivity.queryUrl = new StringBuilder("https://maps.googleapis.com/maps/api/place/textsearch/json?").append("location=").append(LocationTracker.latitude).append(",").append(LocationTracker.longitude).append("&radius=").append(radius).append("&key=").append("YOUR_API_KEY").append("&query=").append(query).toString();
                // Copying into a set drops duplicate queries before they are saved.
                Set<String> hashSet = new HashSet<>();
                hashSet.addAll(this.activity.suggestions);
                // History lives in the same preferences file as the radius, under SEARCH_HISTORY.
                SharedPreferences.Editor edit = this.activity.getSharedPreferences("USER_RADIUS_SP", Context.MODE_PRIVATE).edit();
                edit.putStringSet("SEARCH_HISTORY", hashSet);
                edit.commit();
                new MainActivity.FetchPlacesTask(this.activity.getApplicationContext(), this.activity).execute();
            } else {
                Toast.makeText(this.activity.getApplicationContext(), "Unable To Fetch Location , Check Your Location/GPS Settings", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(this.activity.getApplicationContext(), "Internet Connection Needed", Toast.LENGTH_LONG).show();
        }
        return false;
    }
}
