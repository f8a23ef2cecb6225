/*
 * Fetches store data for the active service at the current address and folds it into shared state
 * before reporting it. The steps run in order: Visible loading, the request, store sections onto
 * the ServiceObject, then products, collection groups and categories into ServicesModel, an
 * analytics event, Success, and finally Hidden loading. Exceptions are mapped by
 * NetworkExceptionHandling.
 */
package com.dravirel.module.domain.services.store

import analytics.Analytics
import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.pojos.GetMarketStoreParam
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.pojos.services.ServicesBean
import com.dravirel.module.ui.model.ServicesModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import servicesstore.ServicesStoreRepo
import app.ui.state3.ProgressState
import app.ui.state3.UiResult
import timber.log.Timber

class ServicesStoreUseCase(
    private val servicesStoreRepository: ServicesStoreRepo,
    private val exceptionHandling: NetworkExceptionHandling,
    private val servicesModel: ServicesModel,
) {
    fun getService(activeService: ServiceObject): Flow<UiResult<ServicesBean>> {
        return flow {
            try {
                emit(UiResult.Loading(ProgressState.Visible))
                // Without a current address, both coordinates fall back to 0.0.
                val param = GetMarketStoreParam(
                    marketplaceCategoryId = activeService.id,
                    latitude = servicesModel.currentAddress?.lat ?: 0.0,
                    longitude = servicesModel.currentAddress?.lon ?: 0.0
                )
                val bean = servicesStoreRepository.loadService(param)
                Timber.tag("ServicesStoreUseCase")
                Timber.i(bean.toString())

                // Only the first store's sections are kept; an empty store list sets them to null.
                activeService.marketStoreSections =
                    bean.stores.firstOrNull()?.marketStoreSections

                servicesModel.initializeProducts(bean.items, false)
                // Skipped when collectionGroups is null. These updates come before the Success
                // emit, so collectors see the new model.
                servicesModel.collectionGroups?.putAll(bean.collectionGroups)
                servicesModel.initializeCategories()
                Analytics.Builder().track(activeService.id)
                emit(UiResult.Success(bean))
            } catch (e: Exception) {
                // Changes already made to activeService or ServicesModel stay in place when a
                // later step throws.
                emit(exceptionHandling.mapException(e))
            } finally {
                emit(UiResult.Loading(ProgressState.Hidden))
            }
        }
    }
}
