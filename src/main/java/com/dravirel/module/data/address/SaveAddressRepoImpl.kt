/*
 * Implements AddressService by sending an AddressSaveParam to SaveAddressApi on the IO dispatcher
 * and returning the AddressResponse it produces, with no mapping or validation.
 */
package com.dravirel.module.data.address

import addressapi.SaveAddressApi
import com.dravirel.module.domain.model.request.AddressSaveParam
import com.dravirel.module.pojos.AddressResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import address.AddressService

internal class SaveAddressRepoImpl(private val api: SaveAddressApi) : AddressService {
    override suspend fun saveAddress(address: AddressSaveParam): AddressResponse =
        withContext(Dispatchers.IO) {
            api.saveAddress(address)
        }
}
