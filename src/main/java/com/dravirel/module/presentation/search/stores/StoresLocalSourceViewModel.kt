/*
 * Turns the interactor's store update flow into storesState, mapping Success to Idle, Failure to
 * Error and Loading to Loading with its progress bar state. Both StateFlows are exposed as the
 * same mutable objects, and filterState keeps its default StoresSearchState here.
 */
package com.dravirel.module.presentation.search.stores

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.state.CallSearchState
import app.state.StoresSearchState
import app.state.UiState
import app.ui.state3.UiResult
import com.dravirel.module.ui.model.ServicesModel
import interactors.StoresLocalSourceInteractor
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class StoresLocalSourceViewModel @Inject constructor(
    val storesLocalSourceInteractor: StoresLocalSourceInteractor,
    model: ServicesModel
) : ViewModel() {

    private val filterState = MutableStateFlow(StoresSearchState())
    val filterStateFlow = filterState

    private val storesState = MutableStateFlow<UiState>(UiState.Idle)
    val storesStateFlow = storesState

    fun updateProducts() {
        val event: CallSearchState = CallSearchState.CallSearchIdle.instance
        // The event is fixed on the line above, so which branch runs depends only on the type of
        // CallSearchIdle.instance.
        when (event) {
            is CallSearchState.CallSearchStores -> {
                storesLocalSourceInteractor.findInStoresUseCase.getStores()
            }

            else -> {
                // No Job is kept, so each call adds one more collection to viewModelScope beside
                // any still running. All of them write storesState until their flows end or the
                // ViewModel is cleared.
                storesLocalSourceInteractor.updateStoresUseCase.updateStores().onEach { uiResult ->
                    when (uiResult) {
                        is UiResult.Success -> {
                            storesState.value = UiState.Idle
                        }

                        is UiResult.Failure -> {
                            storesState.value =
                                UiState.Error(uiResult.uiComponent, uiResult.errorType)
                        }

                        is UiResult.Loading -> {
                            storesState.value = UiState.Loading(uiResult.progressBarState)
                        }
                    }
                }.launchIn(viewModelScope)
            }
        }
    }


}
