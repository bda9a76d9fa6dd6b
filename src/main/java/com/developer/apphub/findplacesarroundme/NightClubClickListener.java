/*
 * Turns a tap into a night-club search. It sets the keyword night_club, the title and the disc
 * icon on MainActivity, builds the request URL and hands off to FetchPlacesTask, but only while a
 * network is available.
 */
package com.developer.apphub.findplacesarroundme;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

class NightClubClickListener implements View.OnClickListener {
    final MainActivity activity;

    NightClubClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (MainActivity.networkClient.isNetworkAvailable()) {
            this.activity.keyword = "night_club";
            MainActivity.useAddress = false;
            MainActivity.title = "NIGHT CLUBS";
            MainActivity.selectedIconResId = R.drawable.disc;
            // getInt returns 1000 when USER_STATUS is absent, which matches the smallest radius
            // RadiusInputListener accepts.
            int radius = this.activity.getSharedPreferences("USER_RADIUS_SP", Context.MODE_PRIVATE).getInt("USER_STATUS", 1000);
            MainActivity.queryUrl = new StringBuilder("https://maps.googleapis.com/maps/api/place/nearbysearch/json?").append("location=").append(LocationTracker.latitude).append(",").append(LocationTracker.longitude).append("&radius=").append(radius).append("&sensor=true&key=").append("YOUR_API_KEY").append("&types=").append(this.activity.keyword).toString();
            new MainActivity.FetchPlacesTask(this.activity.getApplicationContext(), this.activity).execute();
        } else {
            Toast.makeText(this.activity, "Please connect to the internet", Toast.LENGTH_SHORT).show();
        }
    }
}
