package com.developer.apphub.findplacesarroundme;

/**
 * Plain holder. Rating and distance are strings, and distance is shown with an m suffix.
 */
public class Place {
    public String name;
    public String address;
    public String vicinity;
    public String rating;
    public String distance;
    public String placeId;
}
