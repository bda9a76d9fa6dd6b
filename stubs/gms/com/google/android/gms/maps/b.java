// Stand-in for the Google Maps Android API's camera update factory, under the name the app calls.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public class b {
    /** A camera move to the given position. */
    public static CameraUpdate a(LatLng position) {
        return new CameraUpdate(position);
    }
}
