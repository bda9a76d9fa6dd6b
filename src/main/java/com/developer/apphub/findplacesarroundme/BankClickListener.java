/*
 * Starts a nearby search for banks when its view is tapped and a network is available; otherwise
 * it only shows a toast. The category string goes into both the activity's keyword and the URL's
 * types parameter.
 */
package com.developer.apphub.findplacesarroundme;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

class BankClickListener implements View.OnClickListener {
    final MainActivity activity;

    BankClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (MainActivity.networkClient.isNetworkAvailable()) {
            this.activity.keyword = "bank";
            MainActivity.useAddress = false;
            MainActivity.title = "BANK";
            MainActivity.selectedIconResId = R.drawable.bank;
            int radius = this.activity.getSharedPreferences("USER_RADIUS_SP", Context.MODE_PRIVATE).getInt("USER_STATUS", 1000);
            // With a saved radius of 2000 and a location of 12.5, 77.6, the query part reads
            // location=12.5,77.6&radius=2000&sensor=true&key=...&types=bank.
            MainActivity.queryUrl = new StringBuilder("https://maps.googleapis.com/maps/api/place/nearbysearch/json?").append("location=").append(LocationTracker.latitude).append(",").append(LocationTracker.longitude).append("&radius=").append(radius).append("&sensor=true&key=").append("YOUR_API_KEY").append("&types=").append(this.activity.keyword).toString();
            new MainActivity.FetchPlacesTask(this.activity.getApplicationContext(), this.activity).execute();
        } else {
            Toast.makeText(this.activity, "Please connect to the internet", Toast.LENGTH_SHORT).show();
        }
    }
}
