/*
 * Launches a nearby search for taxi stands when the button is tapped and a network is available.
 * It sets the TEXI STAND title and the R.drawable.text icon before building the URL and starting
 * FetchPlacesTask.
 */
package com.developer.apphub.findplacesarroundme;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

class TaxiStandClickListener implements View.OnClickListener {
    final MainActivity activity;

    TaxiStandClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (MainActivity.networkClient.isNetworkAvailable()) {
            this.activity.keyword = "taxi_stand";
            MainActivity.useAddress = false;
            MainActivity.title = "TEXI STAND";
            MainActivity.selectedIconResId = R.drawable.text;
            int radius = this.activity.getSharedPreferences("USER_RADIUS_SP", Context.MODE_PRIVATE).getInt("USER_STATUS", 1000);
            MainActivity.queryUrl = new StringBuilder("https://maps.googleapis.com/maps/api/place/nearbysearch/json?").append("location=").append(LocationTracker.latitude).append(",").append(LocationTracker.longitude).append("&radius=").append(radius).append("&sensor=true&key=").append("YOUR_API_KEY").append("&types=").append(this.activity.keyword).toString();
            new MainActivity.FetchPlacesTask(this.activity.getApplicationContext(), this.activity).execute();
        } else {
            // Without a network, nothing in MainActivity changes and no task starts. The previous
            // search's keyword, title, icon and URL stay as they were.
            Toast.makeText(this.activity, "Please connect to the internet", Toast.LENGTH_SHORT).show();
        }
    }
}
