// Stand-in for Google Maps' Marker and MarkerOptions' result (maps are not rebuilt; see GoogleMap):
// a pin at a position, with the icon last set.
package com.google.android.gms.maps.model;

public final class Marker {
    private final LatLng position;
    private BitmapDescriptor icon;

    Marker(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }
}
