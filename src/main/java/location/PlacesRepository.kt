/*
 * Reverse geocoding of a point through an API key and language, and the device's last known
 * location.
 */
package location

import android.location.Location
import com.dravirel.module.pojos.geocode_response.GeoCodeResponse
import com.google.android.gms.tasks.Task

interface PlacesRepository {
    suspend fun geoCodingApi(apiKey: String, latLang: String, language: String): GeoCodeResponse

    /**
     * Returns the Play services Task itself; callers still wait on it for the location.
     */
    suspend fun lastLocation(): Task<Location>
}
