// Stand-in for the Google Maps Android API's camera update factory.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public class CameraUpdateFactory {
    /** A camera move to the given position. */
    public static CameraUpdate newLatLng(LatLng position) {
        return new CameraUpdate(position);
    }
}
