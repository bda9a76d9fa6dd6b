/*
 * Runs a lodging search on click when a network is available. It stores the keyword, title and
 * icon in MainActivity's shared state, builds the nearby-search URL, and runs
 * MainActivity.FetchPlacesTask. If offline, it only shows a toast.
 */
package com.developer.apphub.findplacesarroundme;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

class LodgingClickListener implements View.OnClickListener {
    final MainActivity activity;

    LodgingClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (MainActivity.networkClient.isNetworkAvailable()) {
            // The keyword is lodging while the title reads HOTEL, and only the keyword reaches the
            // URL.
            activity.keyword = "lodging";
            MainActivity.useAddress = false;
            MainActivity.title = "HOTEL";
            MainActivity.selectedIconResId = R.drawable.hotel;
            SharedPreferences sharedPreferences = activity.getSharedPreferences("USER_RADIUS_SP", Context.MODE_PRIVATE);
            // The default radius is 1000.
            int radius = sharedPreferences.getInt("USER_STATUS", 1000);
            MainActivity.queryUrl = "https://maps.googleapis.com/maps/api/place/nearbysearch/json?location=" + LocationTracker.latitude + "," + LocationTracker.longitude + "&radius=" + radius + "&sensor=true&key=" + "YOUR_PLACES_API_KEY" + "&types=" + activity.keyword;
            new MainActivity.FetchPlacesTask(activity.getApplicationContext(), activity).execute();
        } else {
            Toast.makeText(activity, "Please connect to the internet", Toast.LENGTH_SHORT).show();
        }
    }
}
