/*
 * Turns a paged local read of banner products into a cold flow that, on each collection, emits
 * visible loading, then a list or a mapped error, then hidden loading.
 */
package com.dravirel.module.domain.banner

import app.ui.state3.ProgressState
import app.ui.state3.UiResult
import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.pojos.services.MenuItemObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import bannerdomain.BannerProductsLocalSource

class BannerProductsUseCase(
    val bannerProductsLocalSource: BannerProductsLocalSource,
    private val exceptionHandling: NetworkExceptionHandling
) {
    operator fun invoke(pageIndex: Int, PAGE_LIMIT: Int): Flow<UiResult<java.util.ArrayList<MenuItemObject>>> {
        return flow {
            try {
                emit(UiResult.Loading(ProgressState.Visible))
                val response = bannerProductsLocalSource.getBannerProducts(pageIndex, PAGE_LIMIT)
                // An empty page still counts as success and is emitted as a new empty list.
                if (response.isNotEmpty()) emit(UiResult.Success(response))
                else emit(UiResult.Success(arrayListOf()))
            }
            catch (e: Exception) {
                emit(exceptionHandling.mapException(e))
            }
            finally {
                // This runs after success or error, so hidden loading is the last emission.
                emit(UiResult.Loading(ProgressState.Hidden))
            }
        }
    }
}
