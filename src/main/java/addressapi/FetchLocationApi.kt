/*
 * A Retrofit interface that posts a point, as a JSON list of doubles, to fetchLocation. The
 * address format goes in as a path segment, after Retrofit's string conversion.
 */
package addressapi

import com.dravirel.module.pojos.FetchLocationResponse
import com.dravirel.module.presentation.address.create.CreateAddressEvent
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface FetchLocationApi {
    @POST("fetchLocation/{addressFormat}")
    suspend fun fetchLocation(@Body latlng: List<Double>, @Path("addressFormat") addressFormat: CreateAddressEvent.AddressFormat): FetchLocationResponse
}
