// Stand-in for the Google Places SDK's client (maps and location are not rebuilt here): the
// requests are built as the app builds them, and every lookup fails as Google's servers can't be
// reached from here.
package com.google.android.libraries.places.api.net

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import java.io.IOException

class PlacesClient {
    fun fetchPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse> =
        Tasks.forException(IOException("Google Places can't be reached"))

    fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse> =
        Tasks.forException(IOException("Google Places can't be reached"))
}

class FetchPlaceRequest(val placeId: String, val placeFields: List<Place.Field>) {
    class Builder(private val placeId: String, private val placeFields: List<Place.Field>) {
        fun build() = FetchPlaceRequest(placeId, placeFields)
    }

    companion object {
        @JvmStatic
        fun builder(placeId: String, placeFields: List<Place.Field>) = Builder(placeId, placeFields)
    }
}

class FetchPlaceResponse(val place: Place)

class FindAutocompletePredictionsRequest(
    val query: String?,
    val sessionToken: AutocompleteSessionToken?,
    val locationRestriction: RectangularBounds?,
    val countries: List<String>
) {
    class Builder {
        private var query: String? = null
        private var sessionToken: AutocompleteSessionToken? = null
        private var locationRestriction: RectangularBounds? = null
        private val countries = ArrayList<String>()

        fun setQuery(query: String?) = apply { this.query = query }
        fun setSessionToken(sessionToken: AutocompleteSessionToken?) = apply { this.sessionToken = sessionToken }
        fun setLocationRestriction(bounds: RectangularBounds?) = apply { locationRestriction = bounds }
        fun setCountry(country: String?) = apply { countries.clear(); country?.let { countries.add(it) } }
        fun build() = FindAutocompletePredictionsRequest(query, sessionToken, locationRestriction, countries)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

class FindAutocompletePredictionsResponse(val autocompletePredictions: List<AutocompletePrediction>)
