/*
 * Searches for beauty salons nearby when tapped while online. It follows the same shared-field and
 * URL steps as the other category listeners, using the SALON title and the salon icon.
 */
package com.developer.apphub.findplacesarroundme;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

class SalonClickListener implements View.OnClickListener {
    final MainActivity activity;

    SalonClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (MainActivity.networkClient.isNetworkAvailable()) {
            this.activity.keyword = "beauty_salon";
            MainActivity.useAddress = false;
            MainActivity.title = "SALON";
            MainActivity.selectedIconResId = R.drawable.salon;
            int radius = this.activity.getSharedPreferences("USER_RADIUS_SP", Context.MODE_PRIVATE).getInt("USER_STATUS", 1000);
            // The types value is read back from activity.keyword. Its assignment at the top of the
            // branch must stay before this line, or the previous category would be sent.
            MainActivity.queryUrl = new StringBuilder("https://maps.googleapis.com/maps/api/place/nearbysearch/json?").append("location=").append(LocationTracker.latitude).append(",").append(LocationTracker.longitude).append("&radius=").append(radius).append("&sensor=true&key=").append("YOUR_API_KEY").append("&types=").append(this.activity.keyword).toString();
            new MainActivity.FetchPlacesTask(this.activity.getApplicationContext(), this.activity).execute();
        } else {
            Toast.makeText(this.activity, "Please connect to the internet", Toast.LENGTH_SHORT).show();
        }
    }
}
