/*
 * Loads order history through the injected interactor's use case and exposes the result as two
 * StateFlows: one for the data object holding the list, one for the screen state the fragment
 * renders. Each UiResult emission is mapped to a matching UI state: Success, Error or Progress.
 */
package com.dravirel.module.presentation.order.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.ui.state3.UiResult
import app.orders.state.OrderHistoryDataState
import state.OrderHistoryUiState
import interactors.OrderHistoryInteractor
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class OrderHistoryViewModel @Inject constructor(val orderHistoryInteractor: OrderHistoryInteractor) : ViewModel() {

    /**
     * The list is mutated in place on this object, so this flow never emits a new value and
     * readers must keep the reference.
     */
    private val _historyState = MutableStateFlow(OrderHistoryDataState())
    val historyStateFlow: StateFlow<OrderHistoryDataState> = _historyState

    /**
     * Starts at Idle, so collectors receive a value before any load runs.
     */
    private val _uiState = MutableStateFlow<OrderHistoryUiState>(OrderHistoryUiState.Idle)
    val uiStateFlow: StateFlow<OrderHistoryUiState> = _uiState

    fun loadOrderHistory() {
        orderHistoryInteractor.getOrderHistoryUseCase.invoke().onEach {
            when (it) {
                is UiResult.Success -> {
                    // The list is written before Success is set, so a collector reacting to
                    // Success finds it already filled.
                    _historyState.value.listPurchaseOrderObject = it.value
                    _uiState.value = OrderHistoryUiState.Success
                }

                is UiResult.Failure -> {
                    _uiState.value = OrderHistoryUiState.Error(it.uiComponent,it.errorType)
                }

                is UiResult.Loading -> {
                    _uiState.value = OrderHistoryUiState.Progress(it.progressBarState)
                }
            }
        }.launchIn(viewModelScope)
    }

}
