/*
 * Builds a geo URI from the latitude and longitude fields of PlaceDetailsActivity when the button
 * is clicked and hands it to a view intent.
 */
package com.developer.apphub.findplacesarroundme;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the directions to the shown place: a view intent for the position that parseDetails
 * stored in PlaceDetailsActivity.
 */
class TakeMeClickListener implements View.OnClickListener {
    final PlaceDetailsActivity activity;

    TakeMeClickListener(PlaceDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The fields are read at click time and go into both the geo path and the q parameter;
        // 48.201347 and 16.37 give geo:48.201347,16.37?q=48.201347,16.37.
        Uri uri = Uri.parse("geo:" + activity.latitude + "," + activity.longitude + "?q=" + activity.latitude + "," + activity.longitude);
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
