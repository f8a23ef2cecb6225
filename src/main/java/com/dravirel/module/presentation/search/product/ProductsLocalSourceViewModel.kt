package com.dravirel.module.presentation.search.product

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import productsearch.ProductsSearchEvent
import productsearch.ProductsSearchState
import app.state.UiState
import app.ui.state3.UiResult
import com.dravirel.module.ui.model.ServicesModel
import interactors.ProductsLocalSourceInteractor
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ProductsLocalSourceViewModel @Inject constructor(val productsLocalSourceInteractor: ProductsLocalSourceInteractor, model: ServicesModel) :
    ViewModel() {

    private val filterState = MutableStateFlow(ProductsSearchState())
    /**
     * This is the same MutableStateFlow, so any holder of it can also write the filter state.
     */
    val filterStateFlow = filterState

    private val productsState = MutableStateFlow<UiState>(UiState.Idle)
    val productsStateFlow = productsState

    /**
     * Each Search call starts another collection in viewModelScope. Every collection runs until
     * its flow ends or the ViewModel is cleared, and all of them write productsState.
     */
    fun updateProducts(event: ProductsSearchEvent) {
        when (event) {
            is ProductsSearchEvent.Search -> {

                productsLocalSourceInteractor.updateProductsUseCase(event.query).onEach { uiResult ->
                    when (uiResult) {
                        is UiResult.Success -> {
                            // Success only resets the state to Idle. No result data is stored in
                            // productsState.
                            productsState.value = UiState.Idle
                        }

                        is UiResult.Failure -> {
                            productsState.value =
                                UiState.Error(uiResult.uiComponent, uiResult.errorType)
                        }

                        is UiResult.Loading -> {
                            productsState.value = UiState.Loading(uiResult.progressBarState)
                        }
                    }
                }.launchIn(viewModelScope)
            }

            is ProductsSearchEvent.Unknown -> {
                // This call's result is neither collected nor reflected in productsState.
                productsLocalSourceInteractor.searchProductsUseCase.search()
            }
        }
    }


}
