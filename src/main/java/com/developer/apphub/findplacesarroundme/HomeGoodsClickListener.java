/*
 * Opens a home-goods store search when clicked and a network is up. The category keyword, title
 * and row icon go into MainActivity's shared fields, the query URL is built from them, and
 * MainActivity.FetchPlacesTask does the fetch. With no connection, a toast is shown and no state
 * changes.
 */
package com.developer.apphub.findplacesarroundme;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

class HomeGoodsClickListener implements View.OnClickListener {
    final MainActivity activity;

    HomeGoodsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (MainActivity.networkClient.isNetworkAvailable()) {
            activity.keyword = "home_goods_store";
            MainActivity.useAddress = false;
            // This text appears in the action bar of screens built on CustomActionBarActivity
            // after this click.
            MainActivity.title = "GOODS STORE";
            MainActivity.selectedIconResId = R.drawable.homegoodsstore;
            SharedPreferences sharedPreferences = activity.getSharedPreferences("USER_RADIUS_SP", Context.MODE_PRIVATE);
            // A missing USER_STATUS yields a radius of 1000.
            int radius = sharedPreferences.getInt("USER_STATUS", 1000);
            // It is stored so SearchScrollListener can append a page token.
            MainActivity.queryUrl = "https://maps.googleapis.com/maps/api/place/nearbysearch/json?location=" + LocationTracker.latitude + "," + LocationTracker.longitude + "&radius=" + radius + "&sensor=true&key=" + "YOUR_PLACES_API_KEY" + "&types=" + activity.keyword;
            new MainActivity.FetchPlacesTask(activity.getApplicationContext(), activity).execute();
        } else {
            Toast.makeText(activity, "Please connect to the internet", Toast.LENGTH_SHORT).show();
        }
    }
}
