package com.developer.apphub.findplacesarroundme;

/**
 * Plain holder. Coordinates and distance are strings, and distance is shown with an m suffix.
 */
public class Place {
    public String name;
    public String address;
    public String longitude;
    public String latitude;
    public String distance;
    public String placeId;
}
