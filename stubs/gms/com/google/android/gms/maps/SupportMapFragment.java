// Stand-in for the Google Maps Android API's map fragment: a support Fragment with a plain view,
// since the real map draws only through a device's Play services app.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new View(inflater.getContext());
    }

    /** Hands the map to the callback. */
    public void getMapAsync(OnMapReadyCallback callback) {
        // Calls back at once; the Maps API does it asynchronously.
        callback.onMapReady(map);
    }
}
