/*
 * A Retrofit interface whose one suspending call posts an AddressDeleteParam body to
 * deleteAddress, relative to the client's base path.
 */
package addressapi

import com.dravirel.module.domain.model.request.AddressDeleteParam
import com.dravirel.module.pojos.ResponseBean
import retrofit2.http.Body
import retrofit2.http.POST

interface DeleteAddressApi {
    @POST("deleteAddress")
    suspend fun deleteAddress(@Body request: AddressDeleteParam): ResponseBean
}
