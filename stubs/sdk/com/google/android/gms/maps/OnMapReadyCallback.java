// Stand-in for Google Maps' OnMapReadyCallback (maps are not rebuilt; see GoogleMap).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
