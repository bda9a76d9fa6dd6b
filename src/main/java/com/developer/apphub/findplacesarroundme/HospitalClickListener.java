/*
 * Starts a hospital search on click if a network is available. It writes the keyword, title and
 * icon into MainActivity's static state, builds the nearby-search URL, and executes
 * MainActivity.FetchPlacesTask. Otherwise, a toast asks for a connection and nothing is changed.
 */
package com.developer.apphub.findplacesarroundme;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

class HospitalClickListener implements View.OnClickListener {
    final MainActivity activity;

    HospitalClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (MainActivity.networkClient.isNetworkAvailable()) {
            activity.keyword = "hospital";
            MainActivity.useAddress = false;
            MainActivity.title = "HOSPITALS";
            // PlaceListAdapter shows this icon on each result row.
            MainActivity.selectedIconResId = R.drawable.hospital;
            SharedPreferences sharedPreferences = activity.getSharedPreferences("USER_RADIUS_SP", Context.MODE_PRIVATE);
            // The radius is 1000 if nothing was saved, giving &radius=1000.
            int radius = sharedPreferences.getInt("USER_STATUS", 1000);
            MainActivity.queryUrl = "https://maps.googleapis.com/maps/api/place/nearbysearch/json?location=" + LocationTracker.latitude + "," + LocationTracker.longitude + "&radius=" + radius + "&sensor=true&key=" + "YOUR_PLACES_API_KEY" + "&types=" + activity.keyword;
            new MainActivity.FetchPlacesTask(activity.getApplicationContext(), activity).execute();
        } else {
            Toast.makeText(activity, "Please connect to the internet", Toast.LENGTH_SHORT).show();
        }
    }
}
