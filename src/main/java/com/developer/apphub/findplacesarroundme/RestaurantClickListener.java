package com.developer.apphub.findplacesarroundme;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

/**
 * Launches a restaurant search when clicked and connected. The keyword, title and row icon are
 * written to MainActivity's shared state, the query URL is built from LocationTracker's
 * coordinates, and MainActivity.FetchPlacesTask fetches results. With no network, a toast appears
 * and no state changes.
 */
class RestaurantClickListener implements View.OnClickListener {
    final MainActivity activity;

    RestaurantClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (MainActivity.networkClient.isNetworkAvailable()) {
            // This is assigned before the URL, which appends it unchanged, so the URL ends with
            // &types=restaurant||food.
            activity.keyword = "restaurant||food";
            MainActivity.useAddress = false;
            MainActivity.title = "RESTRAURANT";
            MainActivity.selectedIconResId = R.drawable.restaurant;
            SharedPreferences sharedPreferences = activity.getSharedPreferences("USER_RADIUS_SP", Context.MODE_PRIVATE);
            int radius = sharedPreferences.getInt("USER_STATUS", 1000);
            // Radius is the saved USER_STATUS value, or 1000 if none was saved.
            MainActivity.queryUrl = "https://maps.googleapis.com/maps/api/place/nearbysearch/json?location=" + LocationTracker.latitude + "," + LocationTracker.longitude + "&radius=" + radius + "&sensor=true&key=" + "YOUR_PLACES_API_KEY" + "&types=" + activity.keyword;
            new MainActivity.FetchPlacesTask(activity.getApplicationContext(), activity).execute();
        } else {
            Toast.makeText(activity, "Please connect to the internet", Toast.LENGTH_SHORT).show();
        }
    }
}
