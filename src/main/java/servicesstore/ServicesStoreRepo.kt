package servicesstore

import com.dravirel.module.pojos.GetMarketStoreParam
import com.dravirel.module.pojos.services.ServicesBean

/** A store's catalogue from the server. */
interface ServicesStoreRepo {
    suspend fun loadService(params: GetMarketStoreParam): ServicesBean
}
