// Stand-in for the Google Maps Android API's map. Nothing is drawn here: each marker and camera
// move is written to the log, tag "GoogleMap".
package com.google.android.gms.maps;

import android.util.Log;

import com.google.android.gms.maps.model.MarkerOptions;

public class GoogleMap {
    static final String TAG = "GoogleMap";

    /** Adds a marker. */
    public void addMarker(MarkerOptions marker) {
        // The Maps API returns a Marker; here it only logs.
        Log.i(TAG, "marker \"" + marker.getTitle() + "\" at " + marker.getPosition());
    }

    /** Moves the camera. */
    public void moveCamera(CameraUpdate update) {
        Log.i(TAG, "camera at " + update.target);
    }
}
