// Stand-in for Google Maps' Polygon (maps are not rebuilt; see GoogleMap): an outline on the map,
// with the holes cut out of it.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polygon {
    private final List<LatLng> points;
    private List<? extends List<LatLng>> holes = new ArrayList<>();

    public Polygon(PolygonOptions options) {
        points = new ArrayList<>(options.points);
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public List<? extends List<LatLng>> getHoles() {
        return holes;
    }

    public void setHoles(List<? extends List<LatLng>> holes) {
        this.holes = holes;
    }
}
