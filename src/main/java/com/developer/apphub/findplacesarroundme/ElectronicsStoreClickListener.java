/*
 * Sets up and launches a nearby search for electronics stores. MainActivity's static title, icon
 * and queryUrl are overwritten on each tap, so the values left there are always those of the
 * latest successful tap.
 */
package com.developer.apphub.findplacesarroundme;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

class ElectronicsStoreClickListener implements View.OnClickListener {
    final MainActivity activity;

    ElectronicsStoreClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (MainActivity.networkClient.isNetworkAvailable()) {
            this.activity.keyword = "electronics_store";
            // Cleared so that a true value left by an earlier text search in SearchQueryListener
            // does not carry over into this category search.
            MainActivity.useAddress = false;
            MainActivity.title = "ELECTRONIC STORE";
            MainActivity.selectedIconResId = R.drawable.electronicsstore;
            int radius = this.activity.getSharedPreferences("USER_RADIUS_SP", Context.MODE_PRIVATE).getInt("USER_STATUS", 1000);
            MainActivity.queryUrl = new StringBuilder("https://maps.googleapis.com/maps/api/place/nearbysearch/json?").append("location=").append(LocationTracker.latitude).append(",").append(LocationTracker.longitude).append("&radius=").append(radius).append("&sensor=true&key=").append("YOUR_API_KEY").append("&types=").append(this.activity.keyword).toString();
            new MainActivity.FetchPlacesTask(this.activity.getApplicationContext(), this.activity).execute();
        } else {
            Toast.makeText(this.activity, "Please connect to the internet", Toast.LENGTH_SHORT).show();
        }
    }
}
