// Stand-in for the Google Maps Android API's map-ready callback.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    /** The map is ready. */
    void onMapReady(GoogleMap map);
}
