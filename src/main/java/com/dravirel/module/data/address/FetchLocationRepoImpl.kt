/*
 * Implements FetchLocationRepository by forwarding a coordinate list and an address format to
 * FetchLocationApi and returning its FetchLocationResponse as is.
 */
package com.dravirel.module.data.address

import addressapi.FetchLocationApi
import com.dravirel.module.pojos.FetchLocationResponse
import com.dravirel.module.presentation.address.create.CreateAddressEvent
import fetchlocation.FetchLocationRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FetchLocationRepoImpl(private val api: FetchLocationApi) : FetchLocationRepository {
    override suspend fun fetchLocation(
        latlng: List<Double>,
        addressFormat: CreateAddressEvent.AddressFormat
    ): FetchLocationResponse = withContext(Dispatchers.Default) {
        // The call runs on Dispatchers.Default, unlike the IO dispatcher used by the other
        // repositories here.
        api.fetchLocation(latlng, addressFormat)
    }
}
