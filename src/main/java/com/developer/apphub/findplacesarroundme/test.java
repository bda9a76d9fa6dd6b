package com.developer.apphub.findplacesarroundme;

import android.os.Bundle;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Standalone map screen that shows one fixed marker. It touches none of the search state in
 * MainActivity.
 */
public class test extends android.support.v4.app.FragmentActivity implements com.google.android.gms.maps.e {



    private com.google.android.gms.maps.c map;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.a((com.google.android.gms.maps.e) this);
    }

    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     * In this case, we just add a marker near Sydney, Australia.
     */
    @Override
    public void a(com.google.android.gms.maps.c mapp) {
        map = mapp;
        // Add a marker in Sydney and move the camera
        LatLng sydney = new LatLng(-34, 151);
        map.a(new MarkerOptions().a(sydney).a("Marker in Sydney"));
        // Targets the same point as the marker above.
        map.a(com.google.android.gms.maps.b.a(sydney));
    }

}
