/*
 * Rebuilds the local store table from the services held by the ServicesModel singleton and reports
 * progress as a cold Flow. Collecting it emits Loading(Visible), then Success(true) or a mapped
 * error, and finally Loading(Hidden) on both paths. Nothing runs until the Flow is collected, and
 * each new collection repeats the rebuild.
 */
package com.dravirel.module.domain.stores

import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.ui.model.ServicesModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.ui.state3.ProgressState
import app.ui.state3.UiResult
import app.stores.domain.Store
import app.stores.domain.StoresLocalSource

class UpdateStoresUseCase constructor(
    private val storesLocalSource: StoresLocalSource,
    private val networkExceptionHandling: NetworkExceptionHandling
) {
    fun updateStores(): Flow<UiResult<Boolean>> = flow {
        try {
            emit(UiResult.Loading(ProgressState.Visible))
            // In single-store mode the table is left as it is, but Success(true) is still emitted.
            if (!ServicesModel.instance().singleStore) {
                // Rows are cleared before the inserts, so an exception partway through leaves only
                // the stores inserted before it.
                storesLocalSource.deleteStores()
                ServicesModel.instance().servicesMap.values.forEach {
                    val store = Store().apply {
                        this.storeID = it.id
                        this.name = it.label
                        // joinToString uses ", " as its default separator, and a null storeTags
                        // leaves tags null rather than an empty string.
                        this.tags = it.storeTags?.joinToString()
                    }
                    storesLocalSource.insertStores(store)
                }
            }
            emit(UiResult.Success(true))
        } catch (t: Exception) {
            // Any exception from the delete, the inserts or the ServicesModel access becomes the
            // mapped result in place of Success.
            emit(networkExceptionHandling.mapException(t))
        } finally {
            emit(UiResult.Loading(ProgressState.Hidden))
        }
    }

}
