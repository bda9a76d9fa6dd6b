/*
 * Handles a tap on the ATM button. When a network is available, it records the ATM category, title
 * and icon in MainActivity, builds a nearby-search URL from LocationTracker's coordinates and the
 * saved radius, and starts a FetchPlacesTask.
 */
package com.developer.apphub.findplacesarroundme;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

class AtmClickListener implements View.OnClickListener {
    final MainActivity activity;

    AtmClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (MainActivity.networkClient.isNetworkAvailable()) {
            this.activity.keyword = "atm";
            MainActivity.useAddress = false;
            MainActivity.title = "ATM";
            MainActivity.selectedIconResId = R.drawable.atm;
            // The radius is the value RadiusInputListener stores under USER_STATUS. If none was
            // ever saved, 1000 meters is used.
            int radius = this.activity.getSharedPreferences("USER_RADIUS_SP", Context.MODE_PRIVATE).getInt("USER_STATUS", 1000);
            MainActivity.queryUrl = new StringBuilder("https://maps.googleapis.com/maps/api/place/nearbysearch/json?").append("location=").append(LocationTracker.latitude).append(",").append(LocationTracker.longitude).append("&radius=").append(radius).append("&sensor=true&key=").append("YOUR_API_KEY").append("&types=").append(this.activity.keyword).toString();
            new MainActivity.FetchPlacesTask(this.activity.getApplicationContext(), this.activity).execute();
        } else {
            Toast.makeText(this.activity, "Please connect to the internet", Toast.LENGTH_SHORT).show();
        }
    }
}
