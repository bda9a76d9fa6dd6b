/*
 * Starts an education search on click while a network is available. It fills MainActivity's
 * keyword, title and icon, builds the nearby-search URL with the stored radius and current
 * coordinates, and runs MainActivity.FetchPlacesTask. Offline, it shows a toast and sets nothing.
 */
package com.developer.apphub.findplacesarroundme;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

class EducationClickListener implements View.OnClickListener {
    final MainActivity activity;

    EducationClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (MainActivity.networkClient.isNetworkAvailable()) {
            // The keyword is sent unchanged, so the URL ends with &types=school||university.
            activity.keyword = "school||university";
            MainActivity.useAddress = false;
            MainActivity.title = "EDUCATION";
            MainActivity.selectedIconResId = R.drawable.education;
            SharedPreferences sharedPreferences = activity.getSharedPreferences("USER_RADIUS_SP", Context.MODE_PRIVATE);
            // An unset radius falls back to 1000.
            int radius = sharedPreferences.getInt("USER_STATUS", 1000);
            MainActivity.queryUrl = "https://maps.googleapis.com/maps/api/place/nearbysearch/json?location=" + LocationTracker.latitude + "," + LocationTracker.longitude + "&radius=" + radius + "&sensor=true&key=" + "YOUR_PLACES_API_KEY" + "&types=" + activity.keyword;
            new MainActivity.FetchPlacesTask(activity.getApplicationContext(), activity).execute();
        } else {
            Toast.makeText(activity, "Please connect to the internet", Toast.LENGTH_SHORT).show();
        }
    }
}
