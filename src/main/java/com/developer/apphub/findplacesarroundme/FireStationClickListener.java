/*
 * On tap, checks connectivity through MainActivity's networkClient. If it is online, it fills in
 * the fire-station search details and runs FetchPlacesTask with the application context and the
 * activity. With no network it shows a short toast and changes nothing.
 */
package com.developer.apphub.findplacesarroundme;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

class FireStationClickListener implements View.OnClickListener {
    final MainActivity activity;

    FireStationClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (MainActivity.networkClient.isNetworkAvailable()) {
            this.activity.keyword = "fire_station";
            MainActivity.useAddress = false;
            MainActivity.title = "FIRE STATION";
            MainActivity.selectedIconResId = R.drawable.fire_station;
            int radius = this.activity.getSharedPreferences("USER_RADIUS_SP", Context.MODE_PRIVATE).getInt("USER_STATUS", 1000);
            // The URL is assigned to queryUrl before the task is created. The task's constructor
            // receives only the context and the activity, not the URL itself.
            MainActivity.queryUrl = new StringBuilder("https://maps.googleapis.com/maps/api/place/nearbysearch/json?").append("location=").append(LocationTracker.latitude).append(",").append(LocationTracker.longitude).append("&radius=").append(radius).append("&sensor=true&key=").append("YOUR_API_KEY").append("&types=").append(this.activity.keyword).toString();
            new MainActivity.FetchPlacesTask(this.activity.getApplicationContext(), this.activity).execute();
        } else {
            Toast.makeText(this.activity, "Please connect to the internet", Toast.LENGTH_SHORT).show();
        }
    }
}
