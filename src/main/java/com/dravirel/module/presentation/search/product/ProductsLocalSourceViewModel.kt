/*
 * Turns the interactor's product update flow into a UiState stream: Success becomes Idle, Failure
 * becomes Error with its component and error type, and Loading carries its progress bar state.
 * Both StateFlows are exposed as the same mutable objects, so holders of them can also set values.
 * filterState keeps its default ProductsSearchState here.
 */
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
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ProductsLocalSourceViewModel @Inject constructor(val productsLocalSourceInteractor: ProductsLocalSourceInteractor, model: ServicesModel) :
    ViewModel() {

    private val filterState = MutableStateFlow(ProductsSearchState())
    val filterStateFlow = filterState

    private val productsState = MutableStateFlow<UiState>(UiState.Idle)
    val productsStateFlow = productsState

    private var searchJob: Job? = null

    /**
     * Each Search call cancels the previous search collection and starts a new one in viewModelScope.
     * It runs until its flow ends, the next Search call, or the ViewModel is cleared, and writes productsState.
     */
    fun updateProducts(event: ProductsSearchEvent) {
        when (event) {
            is ProductsSearchEvent.Search -> {

                // Cancelling first stops an older query's collection from writing productsState
                // after a newer search has started.
                searchJob?.cancel()
                searchJob = productsLocalSourceInteractor.updateProductsUseCase(event.query).onEach { uiResult ->
                    when (uiResult) {
                        is UiResult.Success -> {
                            // Success carries no data into the state; it only moves Loading or
                            // Error back to Idle.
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
                // Runs outside searchJob, so a running Search collection keeps going and
                // productsState is not touched.
                productsLocalSourceInteractor.searchProductsUseCase.search()
            }
        }
    }


}
