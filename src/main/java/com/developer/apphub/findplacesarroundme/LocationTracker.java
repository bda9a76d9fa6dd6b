/*
 * Reads the device position through LocationManager in two ways. isLocationAvailable pulls a
 * stored last-known location into the instance. startTracking registers this object so every later
 * update lands in onLocationChanged, which also writes the static latitude and longitude.
 * getLatitude and getLongitude read the instance's location, so they need a true result from
 * isLocationAvailable or a delivered update first, otherwise they dereference null.
 */
package com.developer.apphub.findplacesarroundme;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

/**
 * The device position, read from LocationManager. The last stored fix lives in the static
 * latitude and longitude, which the searches and FetchPlacesTask read.
 */
@SuppressLint("MissingPermission")
public class LocationTracker implements LocationListener {

    /**
     * Static, so one value is shared by every tracker and every reader. It stays 0 until
     * onLocationChanged runs, because isLocationAvailable does not write it.
     */
    public static double latitude, longitude;

    private final LocationManager locationManager;
    private Location location;

    public LocationTracker(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Takes the last known fix of the GPS provider, else of the network provider.
     */
    public boolean isLocationAvailable() {
        // GPS is asked first and the network only when GPS has nothing, so an older GPS location
        // wins over a newer network one.
        location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        return location != null;
    }

    public double getLatitude() {
        return location.getLatitude();
    }

    public double getLongitude() {
        return location.getLongitude();
    }

    /**
     * Asks both providers for updates; each fix that arrives is stored in latitude and longitude.
     */
    public void startTracking() {
        // Zero minimum time and distance pass every update either provider reports to
        // onLocationChanged. With both providers registered, whichever update arrives last decides
        // the stored position.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);
    }

    @Override
    public void onLocationChanged(Location fix) {
        // Keeps the instance location in step with the statics, so the getters return the newest
        // position too.
        location = fix;
        latitude = fix.getLatitude();
        longitude = fix.getLongitude();
    }
}
