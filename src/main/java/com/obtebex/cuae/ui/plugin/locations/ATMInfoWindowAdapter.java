/*
 * Supplies a map marker's info-window contents: a layout inflated with the fragment's context,
 * with the marker title as its address text.
 */
package com.obtebex.cuae.ui.plugin.locations;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.obtebex.cuae.R;

class ATMInfoWindowAdapter implements GoogleMap.InfoWindowAdapter{

    final ATMMapFragment fragment;

    ATMInfoWindowAdapter(ATMMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public View getInfoContents(Marker marker) {

        View v  = LayoutInflater.from(fragment.getContext()).inflate(R.layout.info_window_layout, null);

        TextView address = v.findViewById(R.id.marker_address);

        address.setText(marker.getTitle());

        return v;
    }

    /**
     * Returning null keeps the map's default window frame, so only getInfoContents supplies the
     * inner view.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

}
