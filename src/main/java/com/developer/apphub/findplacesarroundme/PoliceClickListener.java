package com.developer.apphub.findplacesarroundme;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

/**
 * Starts a police-station search on click while a network is up. It fills MainActivity's keyword,
 * title and icon, composes the nearby-search URL from the stored radius and current coordinates,
 * and runs MainActivity.FetchPlacesTask. Offline, it shows a toast and sets nothing.
 */
class PoliceClickListener implements View.OnClickListener {

    final MainActivity activity;

    PoliceClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (MainActivity.networkClient.isNetworkAvailable()) {
            activity.keyword = "police";
            MainActivity.useAddress = false;
            MainActivity.title = "POLICE STATION";
            MainActivity.selectedIconResId = R.drawable.police;
            SharedPreferences sharedPreferences = activity.getSharedPreferences("USER_RADIUS_SP", Context.MODE_PRIVATE);
            // The radius is 1000 when USER_STATUS is absent.
            int radius = sharedPreferences.getInt("USER_STATUS", 1000);
            MainActivity.queryUrl = "https://maps.googleapis.com/maps/api/place/nearbysearch/json?location=" + LocationTracker.latitude + "," + LocationTracker.longitude + "&radius=" + radius + "&sensor=true&key=" + "YOUR_PLACES_API_KEY" + "&types=" + activity.keyword;
            // The task receives the application context and this MainActivity.
            new MainActivity.FetchPlacesTask(activity.getApplicationContext(), activity).execute();
        } else {
            Toast.makeText(activity, "Please connect to the internet", Toast.LENGTH_SHORT).show();
        }
    }
}
