/*
 * Runs a bus-station search when its view is clicked, provided a network is up. It sets
 * MainActivity's keyword, title and row icon, builds the nearby-search URL from the saved radius,
 * and hands off to MainActivity.FetchPlacesTask. Offline, it shows a toast and leaves the shared
 * state as it was.
 */
package com.developer.apphub.findplacesarroundme;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

class BusStopClickListener implements View.OnClickListener {
    final MainActivity activity;

    BusStopClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (MainActivity.networkClient.isNetworkAvailable()) {
            activity.keyword = "bus_station";
            MainActivity.useAddress = false;
            MainActivity.title = "BUS STOP";
            // PlaceListAdapter draws this icon on every result row.
            MainActivity.selectedIconResId = R.drawable.busstop;
            SharedPreferences sharedPreferences = activity.getSharedPreferences("USER_RADIUS_SP", Context.MODE_PRIVATE);
            // The radius is 1000 when USER_STATUS was never saved.
            int radius = sharedPreferences.getInt("USER_STATUS", 1000);
            // Latitude and longitude come from LocationTracker. Later pages append a token to this
            // URL.
            MainActivity.queryUrl = "https://maps.googleapis.com/maps/api/place/nearbysearch/json?location=" + LocationTracker.latitude + "," + LocationTracker.longitude + "&radius=" + radius + "&sensor=true&key=" + "YOUR_PLACES_API_KEY" + "&types=" + activity.keyword;
            new MainActivity.FetchPlacesTask(activity.getApplicationContext(), activity).execute();
        } else {
            Toast.makeText(activity, "Please connect to the internet", Toast.LENGTH_SHORT).show();
        }
    }
}
