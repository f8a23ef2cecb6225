/*
 * Keeps the product detail screen's state in two StateFlows and builds lists of related products
 * from the shared ServicesModel catalogue. The three list builders read the current product and
 * service from productState and dereference them with !!, so both must be set before they are
 * called. handleIntent turns a customization action into a favorites or notify-me request through
 * ProductInteractor and collects the result flow in viewModelScope. It mirrors Loading, Failure
 * and Success into viewState, and on Success it updates ServicesModel's favorite or notify
 * collections and sends an analytics event. Actions other than these two do nothing.
 */
package com.dravirel.module.presentation.product

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import app.product.sheets.CustomizationAction
import app.product.sheets.ItemComparator
import app.product.sheets.ProductDataState
import app.product.sheets.ViewState
import app.ui.state3.UiResult
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.domain.model.request.AddToFavoritesParam
import com.dravirel.module.domain.model.request.AddToNotifyParam
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.ui.model.ServicesModel
import interactors.ProductInteractor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class ProductViewModel @Inject constructor(
    private val productInteractor: ProductInteractor,
    val servicesModel: ServicesModel
) : ViewModel() {

    private val mutableProductState = MutableStateFlow(ProductDataState())
    val productState = mutableProductState

    private val mutableViewState: MutableStateFlow<ViewState> = MutableStateFlow(ViewState.Idle)
    val viewState = mutableViewState


    /**
     * Follows two steps of tags: each recommendation tag of the current product maps to a list of
     * ids in productRecommendations, and any catalogue product whose own tags contain one of those
     * ids is added. For example, tags ["a"] with map a -> ["x"] pick up a product tagged ["x",
     * "y"].
     */
    fun getRecommendedProducts(): ArrayList<MenuItemObject> {
        val similarProducts = mutableListOf<MenuItemObject>()

        // Returns an empty list when recommendations are off, the product has no tags, or the
        // recommendation map is null or empty.
        if (productState.value.serviceObject!!.showRecommendations && productState.value.product!!.recommendationTags != null
            && servicesModel.productRecommendations!=null && servicesModel.productRecommendations!!.isNotEmpty()
        ) {
            val productRecommendationKeys: List<String>? =
                productState.value.product!!.recommendationTags

            // The work grows as tags × ids × catalogue size, because the whole catalogue is
            // scanned for every id.
            for (key in productRecommendationKeys!!) {
                val keyProducts: List<String>? = servicesModel.productRecommendations!![key]

                if (keyProducts != null) {
                    for (id in keyProducts) {

                        // Scans every product for each id of each tag key. A matched product is
                        // added only once, and the current product is skipped.
                        for (product in servicesModel.productsMap.values) {
                            if (product.recommendationTags != null
                                && product.recommendationTags!!.contains(id)
                                && product != productState.value.product
                                && !similarProducts.contains(product)
                            )
                                similarProducts.add(product)
                        }
                    }
                }
            }
            // Sorts with the same recommendation order that getSimilarProducts uses.
            similarProducts.sortWith { o1: MenuItemObject, o2: MenuItemObject ->
                ItemComparator.BY_RECOMMENDATION.compare(
                    o1, o2
                )
            }
        }

        // Copies the list into an ArrayList to match the declared return type.
        return ArrayList(similarProducts)
    }

    /**
     * Picks the subcategory lookup or the category lookup, then drops every entry whose sku equals
     * the current product's sku. It returns an empty list when the service turns recommendations
     * off.
     */
    fun getSimilarProducts(bySubCategory: Boolean): ArrayList<MenuItemObject> {
        val products = arrayListOf<MenuItemObject>()
        if (productState.value.serviceObject!!.showRecommendations) {
            val categoryProduct = if (bySubCategory) {
                servicesModel.getProductsFromSameSubCategory(productState.value.product!!)
            } else {
                servicesModel.getProductsFromSameCategory(productState.value.product!!)
            }
            categoryProduct.forEach { product ->
                if (productState.value.product!!.sku != product.sku) {
                    products.add(product)
                }
            }
            products.sortWith { o1: MenuItemObject, o2: MenuItemObject ->
                ItemComparator.BY_RECOMMENDATION.compare(
                    o1, o2
                )
            }
        }

        return products
    }

    /**
     * Unlike the other two builders, this one ignores showRecommendations. It matches on the same
     * service and the same brand name, and the list is ordered by item label.
     */
    fun getSameBrandProducts(): ArrayList<MenuItemObject> {
        val products = arrayListOf<MenuItemObject>()
        // The current product is only dereferenced for entries that pass the first two checks, so
        // an empty catalogue returns an empty list even when the product is null.
        servicesModel.productsMap.values.forEach { product ->
            if (product != productState.value.product &&
                !product.brandName.isNullOrBlank() &&
                product.service == productState.value.product!!.service &&
                product.brandName == productState.value.product!!.brandName
            )
                products.add(product)
        }
        products.sortBy { it.getItemLabel() }
        return products
    }

    fun handleIntent(intent: CustomizationAction) {
        when (intent) {
            is CustomizationAction.NoneAction -> {
                // Requests the opposite of the current flag: a favorite is removed and a
                // non-favorite is added.
                val params = AddToFavoritesParam(
                    productId = productState.value.product!!.id,
                    addItem = !productState.value.product!!.isFavorite
                )

                productInteractor.addProductToFavoritesUseCase(params).onEach { result ->
                    when (result) {
                        is UiResult.Success -> {
                            // The local flag flips only after the server reports Success, so after
                            // a Failure isFavorite keeps its old value.
                            productState.value.product!!.isFavorite =
                                !productState.value.product!!.isFavorite
                            val product = productState.value.product!!

                            if (product.isFavorite) {
                                // The tooltip flag is raised only when this add is the first
                                // favorite, that is, when favoriteIds was empty before it.
                                if (servicesModel.favoriteIds.size == 0)
                                    servicesModel.favoritesTooltip = true
                                servicesModel.favoriteIds.add(product.id)
                                servicesModel.favoritesProducts.add(product)
                                // The wishlist event is sent only when the screen was opened from
                                // a source collection.
                                productState.value.sourceCollection?.let { source ->
                                    Segment.productAddedToWishList(
                                        product = product,
                                        collectionData = source
                                    )
                                }
                            } else {
                                servicesModel.favoritesProducts.remove(product)
                                servicesModel.favoriteIds.remove(product.id)
                                productState.value.sourceCollection?.let { source ->
                                    Segment.productRemovedFromWishList(
                                        product = product,
                                        collectionData = source
                                    )
                                }
                            }
                            // Runs after both favorite collections are updated, so the rebuild
                            // sees the new state.
                            servicesModel.buildFavorites()
                            mutableViewState.value = ViewState.Idle
                        }

                        is UiResult.Failure -> {
                            // On failure only viewState changes, and no product or ServicesModel
                            // data is touched.
                            mutableViewState.value =
                                ViewState.Error(
                                    uiComponent = result.uiComponent,
                                    type = result.errorType
                                )
                        }

                        is UiResult.Loading -> {
                            // Passes the interactor's progress state to the UI unchanged.
                            mutableViewState.value = ViewState.Loading(
                                progressBarState = result.progressBarState
                            )
                        }
                    }
                }.launchIn(viewModelScope)
            }

            is CustomizationAction.AddToNotifyAction -> {
                val addItem = intent.addItem
                // The product is captured once when the action is handled, and the Success branch
                // uses this same object.
                val product = productState.value.product!!

                // The request direction comes from isNotifyMeProduct and not from intent.addItem.
                // intent.addItem only chooses the final view state.
                val params = AddToNotifyParam(
                    productId = productState.value.product!!.id,
                    addItem = !productState.value.product!!.isNotifyMeProduct()
                )

                productInteractor.addToNotifyProductUseCase(params).onEach { result ->
                    when (result) {
                        is UiResult.Success -> {

                            if (addItem) {
                                mutableViewState.value = ViewState.Done
                            }

                            // Uses the same test that built the request: a product that was not
                            // notify-me is added to notifyProductsIds, and otherwise it is
                            // removed.
                            if (!product.isNotifyMeProduct()) {
                                servicesModel.notifyProductsIds.add(product.id)
                            } else {
                                servicesModel.notifyProductsIds.remove(product.id)
                            }
                            // Unlike the favorites path, this event is sent even when
                            // sourceCollection is null.
                            Segment.productNotifyMe(
                                product = productState.value.product!!,
                                component = productState.value.sourceCollection
                            )
                            // A Success without addItem ends with Empty. With addItem the state
                            // stays Done.
                            if (!addItem) {
                                mutableViewState.value = ViewState.Empty
                            }
                        }

                        is UiResult.Failure -> {
                            // As in the favorites path, a failure leaves notifyProductsIds
                            // unchanged.
                            mutableViewState.value =
                                ViewState.Error(
                                    uiComponent = result.uiComponent,
                                    type = result.errorType
                                )
                        }

                        is UiResult.Loading -> {
                            // Each Loading emission replaces the current view state.
                            mutableViewState.value = ViewState.Loading(
                                progressBarState = result.progressBarState
                            )
                        }
                    }
                }.launchIn(viewModelScope)
            }

            else -> {}
        }
    }
}
