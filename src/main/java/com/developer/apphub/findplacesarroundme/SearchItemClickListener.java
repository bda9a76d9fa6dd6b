/*
 * Opens PlaceDetailsActivity for the tapped row, passing its place id under the "placeid" extra,
 * but only while a network is available. Otherwise it shows a toast.
 */
package com.developer.apphub.findplacesarroundme;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class SearchItemClickListener implements AdapterView.OnItemClickListener {
    final SearchActivity activity;

    SearchItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> placeAdapter, View view, int position, long id) {
        if (activity.networkHelper.isNetworkAvailable()) {
            // The position indexes MainActivity.places directly, which is the same list
            // SearchActivity gave its adapter.
            activity.placeId = MainActivity.places.get(position).placeId;
            Intent intent = new Intent(activity, PlaceDetailsActivity.class);
            intent.putExtra("placeid", activity.placeId);
            activity.startActivity(intent);
        } else {
         Toast.makeText(activity, "Please connect to internet...", Toast.LENGTH_SHORT).show();
        }
    }
}
