// Stand-in for the Google Maps Android API's map, under the name the app calls. Nothing is drawn
// here: each marker and camera move is written to the log, tag "GoogleMap".
package com.google.android.gms.maps;

import android.util.Log;

import com.google.android.gms.maps.model.MarkerOptions;

public class c {
    static final String TAG = "GoogleMap";

    /** Adds a marker. */
    public void a(MarkerOptions marker) {
        Log.i(TAG, "marker \"" + marker.getTitle() + "\" at " + marker.getPosition());
    }

    /** Moves the camera. */
    public void a(CameraUpdate update) {
        Log.i(TAG, "camera at " + update.target);
    }
}
