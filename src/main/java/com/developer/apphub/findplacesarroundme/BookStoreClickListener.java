/*
 * Starts a book-store search on click. It stores the keyword, action-bar title and list icon in
 * MainActivity's static fields, reads the user's radius from preferences, and builds the query
 * URL. It then runs MainActivity.FetchPlacesTask with the application context and this activity.
 * If no network is available, a toast is shown and no field is touched.
 */
package com.developer.apphub.findplacesarroundme;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

class BookStoreClickListener implements View.OnClickListener {
    final MainActivity activity;

    BookStoreClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (MainActivity.networkClient.isNetworkAvailable()) {
            // This is set before the URL is built, because the types parameter reads this field.
            activity.keyword = "book_store";
            MainActivity.title = "BOOK STORE";
            MainActivity.useAddress = false;
            MainActivity.selectedIconResId = R.drawable.bookstore;
            SharedPreferences sharedPreferences = activity.getSharedPreferences("USER_RADIUS_SP", Context.MODE_PRIVATE);
            int radius = sharedPreferences.getInt("USER_STATUS", 1000);
            // The URL is also the base for next-page requests.
            MainActivity.queryUrl = "https://maps.googleapis.com/maps/api/place/nearbysearch/json?location=" + LocationTracker.latitude + "," + LocationTracker.longitude + "&radius=" + radius + "&sensor=true&key=" + "YOUR_PLACES_API_KEY" + "&types=" + activity.keyword;
            new MainActivity.FetchPlacesTask(activity.getApplicationContext(), activity).execute();
        } else {
            Toast.makeText(activity, "Please connect to the internet", Toast.LENGTH_SHORT).show();
        }
    }
}
