package addressapi

import com.dravirel.module.pojos.geocode_response.GeoCodeResponse
import retrofit2.http.GET
import retrofit2.http.Query

/** Google's Geocoding web service: the address parts at a point. */
interface GeoCodingApi {
    @GET("maps/api/geocode/json")
    suspend fun geoCode(
        @Query("key") apiKey: String,
        @Query("latlng") latLng: String,
        @Query("sensor") sensor: Boolean,
        @Query("language") language: String
    ): GeoCodeResponse
}
