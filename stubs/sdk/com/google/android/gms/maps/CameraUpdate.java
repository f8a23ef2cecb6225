// Stand-in for Google Maps' CameraUpdate (maps are not rebuilt; see GoogleMap): where to look next,
// and at what zoom (null keeps the map's).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
