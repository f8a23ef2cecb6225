/*
 * Holds the favorite and notify-me product lists as LiveData and derives one ProductsUiState from
 * them. Each ProductEvent rebuilds one list from the ids held by ServicesModel, and the state is
 * then recomputed from both lists.
 */
package com.dravirel.module.presentation.my_products

import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.ui.model.ServicesModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import myproducts.ProductEvent
import myproducts.ProductsUiState

@HiltViewModel
class MyProductsViewModel @Inject constructor(
    private val servicesModel: ServicesModel
) : ViewModel() {
    /**
     * Starts as Empty, so the fragment shows its placeholder until the first event arrives.
     */
    private val uiState = MutableStateFlow<ProductsUiState>(ProductsUiState.Empty)
    val state: StateFlow<ProductsUiState> = uiState

    // region Models
    val favoriteProducts =  MutableLiveData<ArrayList<IListItem>>()
    val notifyMeProducts = MutableLiveData<ArrayList<IListItem>>()
    // endregion

    private fun mapToMenuItems(ids: List<String>): ArrayList<IListItem> {
        // Keeps id order and skips ids that ServicesModel cannot resolve, e.g. ids [a, b] with
        // only a found gives a one-item list.
        val items = ArrayList<IListItem>()
        ids.forEach { id ->
            val item: MenuItemObject? = servicesModel.findMenuItemById(id)
            if (item != null) {
                items.add(item)
            }
        }
        return items
    }

    fun onEvent(event: ProductEvent) {
        when (event) {
            is ProductEvent.Favorites -> {
                favoriteProducts.value = mapToMenuItems(servicesModel.favoriteIds)
            }

            is ProductEvent.NotifyMe -> {
                notifyMeProducts.value?.clear()
                notifyMeProducts.value = mapToMenuItems(servicesModel.notifyProductsIds)
            }
        }

        // A null list counts as empty, so a list that has had no event yet is treated as empty.
        // Any favorites give FavoritesOnly, even when notify-me also has items.
        uiState.value = if (favoriteProducts.value.isNullOrEmpty() && notifyMeProducts.value.isNullOrEmpty()) {
            ProductsUiState.Empty
        } else if (favoriteProducts.value.isNullOrEmpty() && notifyMeProducts.value.isNullOrEmpty().not()) {
            ProductsUiState.NotifyMeOnly
        } else {
            ProductsUiState.FavoritesOnly
        }

    }
}
