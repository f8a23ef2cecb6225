// Stand-in for Google Maps' MarkerOptions (maps are not rebuilt; see GoogleMap).
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    private LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    /** The marker these options make (GoogleMap.addMarker). */
    public Marker toMarker() {
        return new Marker(position);
    }
}
