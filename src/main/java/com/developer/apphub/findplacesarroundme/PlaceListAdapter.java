/*
 * Adapts a list of Place objects into search_list rows. Each row shows the name, the address, the
 * distance in metres and the category icon that the last category click stored in MainActivity.
 */
package com.developer.apphub.findplacesarroundme;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class PlaceListAdapter extends ArrayAdapter<Place> {

    private final Activity activity;
    /**
     * The constructor replaces this with the caller's list, which is also the list given to
     * ArrayAdapter, so both read the same entries.
     */
    ArrayList<Place> places = new ArrayList<Place>();

    public PlaceListAdapter(Activity activity, ArrayList<Place> places) {
        super(activity, R.layout.search_list, places);
        this.activity = activity;
        this.places = places;
        // An empty list still produces a working adapter; it only adds a toast.
        if (places.size() < 1) {
            Toast.makeText(activity, "List is Blank", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        LayoutInflater inflater = activity.getLayoutInflater();
        View rowView = inflater.inflate(R.layout.search_list, null, true);
        TextView txtTitle = (TextView) rowView.findViewById(R.id.name);
        TextView address = (TextView) rowView.findViewById(R.id.address);
        TextView distance = (TextView) rowView.findViewById(R.id.distance);
        ImageView imageView = (ImageView) rowView.findViewById(R.id.image_search);

        txtTitle.setText(places.get(position).name);
        address.setText(places.get(position).address);
        // A distance of "250" shows as "250 m".
        distance.setText(places.get(position).distance+" m");

        // A value of 0 means no category icon was stored, and the inflated image is left
        // unchanged.
        if (MainActivity.selectedIconResId != 0) {
            imageView.setImageResource(MainActivity.selectedIconResId);
        }

        return rowView;

    }
}
