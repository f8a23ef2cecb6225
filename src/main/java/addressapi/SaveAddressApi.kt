/*
 * A Retrofit interface whose one suspending call posts an AddressSaveParam to saveAddress and
 * returns an AddressResponse.
 */
package addressapi

import com.dravirel.module.domain.model.request.AddressSaveParam
import com.dravirel.module.pojos.AddressResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface SaveAddressApi {
    @POST("saveAddress")
    suspend fun saveAddress(@Body address: AddressSaveParam): AddressResponse
}
