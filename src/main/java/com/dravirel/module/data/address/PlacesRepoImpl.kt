/*
 * Implements PlacesApi by handing place-detail fetches and autocomplete prediction lookups to the
 * Places SDK's PlacesClient, switching to the IO dispatcher before each call.
 */
package com.dravirel.module.data.address

import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.places.callback.PlacesApi

internal class PlacesRepoImpl(private val placesClient: PlacesClient) : PlacesApi {
    override suspend fun fetchPlace(fetchPlaceRequest: FetchPlaceRequest): Task<FetchPlaceResponse> =
            withContext(Dispatchers.IO) {
                // Returns the Task without waiting for it, so the response arrives only when the
                // caller awaits or listens on it.
                placesClient.fetchPlace(fetchPlaceRequest)
            }
    override suspend fun findAutocompletePredictions(findAutocompletePredictionsRequest: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse> =
        withContext(Dispatchers.IO) {
            // Same pattern: the predictions come from the returned Task, not from this suspend
            // call.
            placesClient.findAutocompletePredictions(findAutocompletePredictionsRequest)
        }
}
