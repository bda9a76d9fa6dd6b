/*
 * Launches a cafe search on click. The keyword, title and icon are written into MainActivity's
 * shared state, and the URL is composed from LocationTracker's current coordinates.
 * MainActivity.FetchPlacesTask then fetches the results. Without a connection, only a toast
 * appears and nothing else changes.
 */
package com.developer.apphub.findplacesarroundme;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

class CafeClickListener implements View.OnClickListener {
    final MainActivity activity;

    CafeClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (MainActivity.networkClient.isNetworkAvailable()) {
            // This is written before the URL line, because that line appends activity.keyword as
            // the types value.
            activity.keyword = "cafe";
            MainActivity.useAddress = false;
            // CustomActionBarActivity reads this title when the next screen is created.
            MainActivity.title = "CAFE";
            MainActivity.selectedIconResId = R.drawable.cafe;
            SharedPreferences sharedPreferences = activity.getSharedPreferences("USER_RADIUS_SP", Context.MODE_PRIVATE);
            int radius = sharedPreferences.getInt("USER_STATUS", 1000);
            // The radius is the saved USER_STATUS value, or 1000.
            MainActivity.queryUrl = "https://maps.googleapis.com/maps/api/place/nearbysearch/json?location=" + LocationTracker.latitude + "," + LocationTracker.longitude + "&radius=" + radius + "&sensor=true&key=" + "YOUR_PLACES_API_KEY" + "&types=" + activity.keyword;
            new MainActivity.FetchPlacesTask(activity.getApplicationContext(), activity).execute();
        } else {
            Toast.makeText(activity, "Please connect to the internet", Toast.LENGTH_SHORT).show();
        }
    }
}
