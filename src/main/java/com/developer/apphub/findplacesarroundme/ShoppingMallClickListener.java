/*
 * Starts a shopping-mall search on click if a network is available. It sets MainActivity's
 * keyword, title and icon, builds the nearby-search URL, and runs MainActivity.FetchPlacesTask
 * with the application context and this activity. Offline, it shows a toast and changes nothing.
 */
package com.developer.apphub.findplacesarroundme;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

class ShoppingMallClickListener implements View.OnClickListener {
    final MainActivity activity;

    ShoppingMallClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (MainActivity.networkClient.isNetworkAvailable()) {
            // This is set before the URL is built, since the types parameter reads it.
            activity.keyword = "shopping_mall";
            MainActivity.useAddress = false;
            MainActivity.title = "SHOPPING MALLS";
            // PlaceListAdapter uses this icon for each row.
            MainActivity.selectedIconResId = R.drawable.shoppingmall;
            SharedPreferences sharedPreferences = activity.getSharedPreferences("USER_RADIUS_SP", Context.MODE_PRIVATE);
            int radius = sharedPreferences.getInt("USER_STATUS", 1000);
            // Coordinates come from LocationTracker.
            // Radius is USER_STATUS or 1000.
            MainActivity.queryUrl = "https://maps.googleapis.com/maps/api/place/nearbysearch/json?location=" + LocationTracker.latitude + "," + LocationTracker.longitude + "&radius=" + radius + "&sensor=true&key=" + "YOUR_PLACES_API_KEY" + "&types=" + activity.keyword;
            new MainActivity.FetchPlacesTask(activity.getApplicationContext(), activity).execute();
        } else {
            Toast.makeText(activity, "Please connect to the internet", Toast.LENGTH_SHORT).show();
        }
    }
}
