// Stand-in for the Google Places SDK's client (Google's place search can't be had here): a small
// working replacement that searches the place list below by the typed text, within the request's
// bounds or country, and fetches a listed place by its id.
package com.google.android.libraries.places.api.net

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import java.io.IOException

class PlacesClient {
    private class Listed(val id: String, val name: String, val address: String, val country: String, val latLng: LatLng)

    private val places = listOf(
        Listed("dubai-mall", "The Dubai Mall", "Financial Centre Road, Downtown Dubai, Dubai", "AE", LatLng(25.1975, 55.2796)),
        Listed("burj-khalifa", "Burj Khalifa", "Sheikh Mohammed bin Rashid Boulevard, Downtown Dubai, Dubai", "AE", LatLng(25.1972, 55.2744)),
        Listed("dubai-marina-mall", "Dubai Marina Mall", "Sheikh Zayed Road, Dubai Marina, Dubai", "AE", LatLng(25.0764, 55.1403)),
        Listed("mall-of-the-emirates", "Mall of the Emirates", "Sheikh Zayed Road, Al Barsha, Dubai", "AE", LatLng(25.1181, 55.2006)),
        Listed("sharjah-city-centre", "City Centre Sharjah", "Al Wahda Street, Al Majaz, Sharjah", "AE", LatLng(25.3250, 55.3920)),
        Listed("kingdom-centre", "Kingdom Centre", "King Fahd Road, Al Olaya, Riyadh", "SA", LatLng(24.7113, 46.6744))
    )

    /**
     * An unknown id fails with an IOException, where the real client fails with an ApiException;
     * placeFields is ignored, as every place here carries only its id and position.
     */
    fun fetchPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse> =
        places.firstOrNull { it.id == request.placeId }?.let { Tasks.forResult(FetchPlaceResponse(Place(it.id, it.latLng))) }
            ?: Tasks.forException(IOException("No place " + request.placeId))

    fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse> {
        val query = request.query?.trim().orEmpty()
        val bounds = request.locationRestriction
        // Matching is a case-insensitive substring test on name and address in list order, not
        // Google's ranking, and the session token is ignored; a blank query matches every listed
        // place unless bounds or country exclude it.
        return Tasks.forResult(FindAutocompletePredictionsResponse(places.filter { place ->
            (place.name + " " + place.address).contains(query, ignoreCase = true) &&
                (bounds == null || place.latLng.latitude in bounds.southwest.latitude..bounds.northeast.latitude &&
                    place.latLng.longitude in bounds.southwest.longitude..bounds.northeast.longitude) &&
                (request.countries.isEmpty() || place.country in request.countries)
        }.map { AutocompletePrediction(it.id, it.name, it.address) }))
    }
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
