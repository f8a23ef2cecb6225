// Stand-in for Play services' fused location provider (a device's location service, not rebuilt): the
// last known location is the platform location manager's, which a test or the start command sets.
package com.google.android.gms.location

import android.content.Context

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(context: Context) = FusedLocationProviderClient(context)
}
