/*
 * Holds the order details screen's data and status for a Hilt-created ViewModel, turning each
 * OrderDetailsAction into a flow from OrderDetailsInteractor that is collected in viewModelScope.
 * Results land in two StateFlows: state carries loaded data (order, driverLocation) and uiState
 * carries the status, such as loading, error or which kind of success. Data is written into the
 * existing state object in place, so observers learn of it through the uiState value set right
 * after. Collections stop when the ViewModel is cleared.
 */
package com.dravirel.module.presentation.order.details

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import app.order.details.OrderDetailsAction
import app.order.details.OrderDetailsState
import order.OrderDetailsUiStates
import app.support.SupportService
import app.ui.state3.UiResult
import com.dravirel.module.ui.model.ServicesModel
import interactors.OrderDetailsInteractor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class OrderDetailsViewModel @Inject constructor(
    private val orderDetailsInteractor: OrderDetailsInteractor,
    servicesModel: ServicesModel?,
    private val credibilityLocalSourceDoa: SupportService
) : ViewModel() {

    /**
     * Starts from a default OrderDetailsState, and the handlers below overwrite fields of this
     * same instance. Because StateFlow compares values for equality, those writes never make state
     * emit again.
     */
    private val mutableState: MutableStateFlow<OrderDetailsState> = MutableStateFlow(OrderDetailsState())
    val state: StateFlow<OrderDetailsState> = mutableState

    /**
     * Starts as Dismissed, the same value a timer-driven load reports while loading, so no status
     * is signalled until an action produces a result.
     */
    private val mutableUiState: MutableStateFlow<OrderDetailsUiStates> = MutableStateFlow(OrderDetailsUiStates.Dismissed)
    val uiState: StateFlow<OrderDetailsUiStates> = mutableUiState

    /**
     * Each call starts a new, independent collection. Sending the same action twice runs both
     * flows side by side, and whichever emits last sets the final uiState.
     */
    fun onAction(action: OrderDetailsAction) {
        when (action) {
            is OrderDetailsAction.GetOrderDetails -> {
                orderDetailsInteractor.getOrderDetailsUseCase.getOrderDetails(
                    orderUid = action.orderUid
                ).onEach { res ->
                    when (res){
                        is UiResult.Success -> {
                            mutableState.value.order = res.value
                            // fromTimer separates a background refresh from a first load. For
                            // example, a timer tick ends in Updated, while a non-timer request
                            // ends in Initial.
                            if (action.fromTimer){
                                mutableUiState.value = OrderDetailsUiStates.Updated
                            } else {
                                mutableUiState.value = OrderDetailsUiStates.Initial
                            }
                        }
                        is UiResult.Failure -> {
                            mutableUiState.value = OrderDetailsUiStates.Error(
                                uiComponent = res.uiComponent,
                                type = res.errorType
                            )
                        }
                        is UiResult.Loading ->{
                            // A timer refresh reports Dismissed instead of Loading, so no
                            // progressBarState reaches observers during background reloads.
                            if (action.fromTimer){
                                mutableUiState.value = OrderDetailsUiStates.Dismissed
                            } else {
                                mutableUiState.value = OrderDetailsUiStates.Loading(res.progressBarState)
                            }
                        }
                    }
                }.launchIn(viewModelScope)
            }
            is OrderDetailsAction.CancelOrder -> {
                orderDetailsInteractor.cancelOrderUseCase.cancelOrder(
                    orderUid = action.orderUid,
                    cancelationReason = action.cancelationReason
                ).onEach { res ->
                    when(res) {
                        is UiResult.Success -> {
                            // The cancel result replaces the stored order. Refreshing is set after
                            // it, so an observer reacting to Refreshing reads the updated order
                            // from state.
                            mutableState.value.apply {
                                order = res.value
                            }
                            mutableUiState.value = OrderDetailsUiStates.Refreshing
                        }
                        is UiResult.Failure -> {
                            mutableUiState.value = OrderDetailsUiStates.Error(
                                uiComponent = res.uiComponent,
                                type = res.errorType
                            )
                        }
                        is UiResult.Loading -> mutableUiState.value = OrderDetailsUiStates.Loading(res.progressBarState)
                    }
                }.launchIn(viewModelScope)
            }
            is OrderDetailsAction.WorkerLocation -> {
                orderDetailsInteractor.workerLocationUseCase.getWorkerLocation(
                    workerUid = action.workerUid,
                    orderUid = action.orderUid,
                ).onEach { res ->
                    when(res) {
                        is UiResult.Success -> {
                            // The location goes into driverLocation rather than order. Completed
                            // is then set so observers know to read it.
                            mutableState.value.apply {
                                driverLocation = res.value
                            }
                            mutableUiState.value = OrderDetailsUiStates.Completed
                        }
                        is UiResult.Failure -> {
                            mutableUiState.value = OrderDetailsUiStates.Error(
                                uiComponent = res.uiComponent,
                                type = res.errorType
                            )
                        }
                        is UiResult.Loading -> mutableUiState.value = OrderDetailsUiStates.Loading(res.progressBarState)
                    }
                }.launchIn(viewModelScope)
            }
            is OrderDetailsAction.FreshChatOnboarding -> {
                // This use case is invoked as a function that returns a flow, unlike the other use
                // cases, which are reached through named methods.
                orderDetailsInteractor.freshchatOnboardingUseCase(
                    freshchatParam = action.freshChatParam
                ).onEach { res ->
                    when(res){
                        is UiResult.Success ->{
                            // Success sets no uiState, so uiState keeps the Loading value from
                            // earlier. The same param sent to the use case is passed on to the
                            // SupportService.
                            credibilityLocalSourceDoa.sendFreshchatParam(action.freshChatParam)
                        }
                        is UiResult.Failure -> {
                            mutableUiState.value = OrderDetailsUiStates.Error(
                                uiComponent = res.uiComponent,
                                type = res.errorType
                            )
                        }
                        is UiResult.Loading -> mutableUiState.value = OrderDetailsUiStates.Loading(res.progressBarState)
                    }
                }.launchIn(viewModelScope)
            }
        }
    }
}
