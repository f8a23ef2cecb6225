package app.places.callback

import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse

/**
 * Both lookups hand back the Places Task; its result arrives through the Task's listeners.
 */
interface PlacesApi {
    suspend fun fetchPlace(fetchPlaceRequest: FetchPlaceRequest): Task<FetchPlaceResponse>

    suspend fun findAutocompletePredictions(findAutocompleteRequest: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse>
}
