/*
 * Handles the bars category button. When a network is up, it loads the category keyword, title and
 * row icon into MainActivity's shared static state. It then builds the nearby-search URL from
 * LocationTracker's coordinates and the saved radius, and starts MainActivity.FetchPlacesTask to
 * fetch results. With no network it only shows a toast and changes none of that state.
 */
package com.developer.apphub.findplacesarroundme;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

class BarClickListener implements View.OnClickListener {

    final MainActivity activity;

    BarClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (MainActivity.networkClient.isNetworkAvailable()) {
            activity.keyword = "bar||liquor_store";
            MainActivity.useAddress = false;
            MainActivity.title = "BARS";
            MainActivity.selectedIconResId = R.drawable.bar;
            SharedPreferences sharedPreferences = activity.getSharedPreferences("USER_RADIUS_SP", Context.MODE_PRIVATE);
            // If nothing was saved under USER_STATUS, the value is 1000, giving &radius=1000.
            int radius = sharedPreferences.getInt("USER_STATUS", 1000);
            MainActivity.queryUrl = "https://maps.googleapis.com/maps/api/place/nearbysearch/json?location=" + LocationTracker.latitude + "," + LocationTracker.longitude + "&radius=" + radius + "&sensor=true&key=" + "YOUR_PLACES_API_KEY" + "&types=" + activity.keyword;
            new MainActivity.FetchPlacesTask(activity.getApplicationContext(), activity).execute();
        } else {
            Toast.makeText(activity, "Please connect to the internet", Toast.LENGTH_SHORT).show();
        }
    }
}
