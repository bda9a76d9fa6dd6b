/*
 * Triggers a laundry search when clicked with a network present. It sets MainActivity's keyword,
 * title and icon, puts together the query URL from LocationTracker's coordinates and the saved
 * radius, and starts MainActivity.FetchPlacesTask with the application context and this activity.
 * Without a network, it shows a toast and changes no state.
 */
package com.developer.apphub.findplacesarroundme;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

class LaundryClickListener implements View.OnClickListener {
    final MainActivity activity;

    LaundryClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (MainActivity.networkClient.isNetworkAvailable()) {
            // This must be set before queryUrl is built, because the URL reads this field as its
            // types value.
            activity.keyword = "laundry";
            MainActivity.useAddress = false;
            MainActivity.title = "LAUNDRY";
            MainActivity.selectedIconResId = R.drawable.laundry;
            SharedPreferences sharedPreferences = activity.getSharedPreferences("USER_RADIUS_SP", Context.MODE_PRIVATE);
            int radius = sharedPreferences.getInt("USER_STATUS", 1000);
            // Radius is the stored USER_STATUS or 1000, and
            // SearchScrollListener reuses this URL for later pages.
            MainActivity.queryUrl = "https://maps.googleapis.com/maps/api/place/nearbysearch/json?location=" + LocationTracker.latitude + "," + LocationTracker.longitude + "&radius=" + radius + "&sensor=true&key=" + "YOUR_PLACES_API_KEY" + "&types=" + activity.keyword;
            new MainActivity.FetchPlacesTask(activity.getApplicationContext(), activity).execute();
        } else {
            Toast.makeText(activity, "Please connect to the internet", Toast.LENGTH_SHORT).show();
        }
    }
}
