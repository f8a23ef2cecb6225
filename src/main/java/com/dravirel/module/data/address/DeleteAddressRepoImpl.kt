/*
 * Implements AddressService by passing an AddressDeleteParam straight to DeleteAddressApi on the
 * IO dispatcher and returning its ResponseBean unchanged.
 */
package com.dravirel.module.data.address

import addressapi.DeleteAddressApi
import com.dravirel.module.domain.model.request.AddressDeleteParam
import com.dravirel.module.pojos.ResponseBean
import app.domain.address.AddressService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteAddressRepoImpl(private val api: DeleteAddressApi) : AddressService {
    override suspend fun deleteAddress(request: AddressDeleteParam): ResponseBean =
        withContext(Dispatchers.IO) { api.deleteAddress(request) }
}
