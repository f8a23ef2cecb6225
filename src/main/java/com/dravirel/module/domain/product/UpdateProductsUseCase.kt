/*
 * Rebuilds the stored product table from the products held by the ServicesModel singleton,
 * reporting progress as a flow of UI results. Existing rows are deleted only when the map has
 * entries, so an empty map leaves the old rows in place. Each kept product is turned into a
 * normalised Products row and inserted. Success follows the last insert, and an exception is
 * mapped instead.
 */
package com.dravirel.module.domain.product

import app.product.repo.Products
import app.product.repo.ProductsRepository
import app.ui.state3.ProgressState
import app.ui.state3.UiResult
import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.Utilities
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UpdateProductsUseCase(
    private val productsRepo: ProductsRepository,
    private val exceptionHandling: NetworkExceptionHandling,
) {

    operator fun invoke(service: String?): Flow<UiResult<Boolean>> = flow {

        try {
            emit(UiResult.Loading(ProgressState.Visible))
            if (ServicesModel.instance().productsMap.values.size > 0)
                productsRepo.deleteProducts()

            // In multi-store mode, a product with a null service throws at the check below, which
            // ends the loop through the catch; rows inserted before it stay stored.
            for (p in ServicesModel.instance().productsMap.values) {
                val mProduct = Products()
                // Outside single-store mode only the requested service's products are saved
                if (!ServicesModel.instance().singleStore && service != p.service!!.id)
                    continue

                mProduct.productID = p.id
                if (!p.brandName.isNullOrBlank())
                    // Brand and category are stripped of diacritical marks and lowercased, so
                    // "Café" becomes "cafe"; the label is stripped only when the model's flag is
                    // set, and it keeps its letter case.
                    mProduct.brand = Utilities.removeDiacriticalMarks(p.brandName).lowercase()
                if (ServicesModel.instance().removeDiacriticalMarks)
                    mProduct.label = Utilities.removeDiacriticalMarks(p.label)
                else
                    mProduct.label = p.label

                // The keywords are joined by spaces, so ["tea", "green"] is stored as "tea green";
                // blank fields stay at their Products() defaults.
                if (!p.searchKeywords.isNullOrEmpty())
                    mProduct.keywords =
                        p.searchKeywords?.joinToString(" ")
                if (!p.category.isNullOrBlank())
                    mProduct.category =
                        Utilities.removeDiacriticalMarks(p.category).lowercase()
                productsRepo.insertProducts(mProduct)
            }
            emit(UiResult.Success(true))
        } catch (e: Exception) {
            emit(exceptionHandling.mapException(e))
        } finally {
            // Always signal the end of loading, whatever the outcome
            emit(UiResult.Loading(ProgressState.Hidden))
        }
    }

}
