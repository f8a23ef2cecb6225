// Stand-in for Play services' location updates (a device's location service, not rebuilt): what the
// app asks for and hears, with only the members it calls.
package com.google.android.gms.location

import android.location.Location

abstract class LocationCallback {
    open fun onLocationResult(result: LocationResult) {}
}

class LocationResult(val locations: List<Location>)

class LocationRequest private constructor() {
    companion object {
        @JvmStatic
        fun create() = LocationRequest()
    }
}
