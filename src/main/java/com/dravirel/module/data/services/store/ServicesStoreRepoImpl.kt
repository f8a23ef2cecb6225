/*
 * Loads services by forwarding the store parameters to the services store API on the IO dispatcher
 * and returning the result as is.
 */
package com.dravirel.module.data.services.store

import servicesstoreapi.ServicesStoreApi
import servicesstore.ServicesStoreRepo
import com.dravirel.module.pojos.GetMarketStoreParam
import com.dravirel.module.pojos.services.ServicesBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ServicesStoreRepoImpl(private val servicesStoreApi: ServicesStoreApi) : ServicesStoreRepo {

    override suspend fun loadService(params: GetMarketStoreParam): ServicesBean {
        // Any exception from the API call is rethrown to the caller by withContext.
        return withContext(Dispatchers.IO) {
            servicesStoreApi.loadService(params)
        }
    }
}
