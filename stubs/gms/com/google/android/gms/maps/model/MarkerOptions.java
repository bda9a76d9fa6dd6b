// Stand-in for the Google Maps Android API's marker options: a position and a title.
package com.google.android.gms.maps.model;

public class MarkerOptions {
    LatLng position;
    String title;

    /** Sets the position. */
    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    /** Sets the title. */
    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}
