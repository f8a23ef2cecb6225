/*
 * Declares one suspending call that saves an address and returns the server's response.
 */
package address

import com.dravirel.module.domain.model.request.AddressSaveParam
import com.dravirel.module.pojos.AddressResponse

interface AddressService {
    suspend fun saveAddress(params: AddressSaveParam): AddressResponse
}
