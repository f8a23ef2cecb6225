/*
 * Implements PlacesRepository with two separate calls: reverse geocoding through GeoCodingApi and
 * reading the fused location provider's last known location, each switched to the IO dispatcher.
 */
package com.dravirel.module.data.address

import addressapi.GeoCodingApi
import android.annotation.SuppressLint
import android.location.Location
import com.dravirel.module.pojos.geocode_response.GeoCodeResponse
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import location.PlacesRepository

internal  class LocationRepoImpl(
    private val geoCodingApi: GeoCodingApi,
    private val mFusedLocationClient: FusedLocationProviderClient
) : PlacesRepository {
    override suspend fun geoCodingApi(apiKey: String, latLang: String, language: String): GeoCodeResponse =
        withContext(Dispatchers.IO)
        {
            // The third argument is always passed as true, and latLang is forwarded as given.
            geoCodingApi.geoCode(apiKey, latLang, true, language)
        }

    /**
     * Lint's permission check is suppressed, so location permission must be granted before this is
     * called.
     */
    @SuppressLint("MissingPermission")
    override suspend fun lastLocation(): Task<Location> =
        withContext(Dispatchers.IO) {
            // Returns the pending Task, whose Location may be null when none is known.
            mFusedLocationClient.lastLocation
        }
}
