// Stand-in for the Google Maps Android API's map-ready callback, under the name the app calls.
package com.google.android.gms.maps;

public interface e {
    /** The map is ready. */
    void a(c map);
}
