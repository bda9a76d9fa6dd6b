/*
 * Runs a nearby search for gas stations, shown under the title PETROL PUMPS, when the button is
 * tapped and a network is available. The search centre is LocationTracker's current latitude and
 * longitude. The radius is read from preferences at tap time, so a radius changed through
 * RadiusInputListener applies from the next tap.
 */
package com.developer.apphub.findplacesarroundme;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

class GasStationClickListener implements View.OnClickListener {
    final MainActivity activity;

    GasStationClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (MainActivity.networkClient.isNetworkAvailable()) {
            this.activity.keyword = "gas_station";
            MainActivity.useAddress = false;
            // The displayed title differs from the category string gas_station that goes into the
            // types parameter.
            MainActivity.title = "PETROL PUMPS";
            MainActivity.selectedIconResId = R.drawable.gas;
            int radius = this.activity.getSharedPreferences("USER_RADIUS_SP", Context.MODE_PRIVATE).getInt("USER_STATUS", 1000);
            MainActivity.queryUrl = new StringBuilder("https://maps.googleapis.com/maps/api/place/nearbysearch/json?").append("location=").append(LocationTracker.latitude).append(",").append(LocationTracker.longitude).append("&radius=").append(radius).append("&sensor=true&key=").append("YOUR_API_KEY").append("&types=").append(this.activity.keyword).toString();
            new MainActivity.FetchPlacesTask(this.activity.getApplicationContext(), this.activity).execute();
        } else {
            Toast.makeText(this.activity, "Please connect to the internet", Toast.LENGTH_SHORT).show();
        }
    }
}
