/*
 * Loads recent orders through RecentOrderInteractor and publishes them in two state flows.
 * recentOrdersState keeps the order list, and status reports Empty, Loading, Error or Idle. The
 * use-case flow is collected in viewModelScope, so it is cancelled when the ViewModel is cleared.
 */
package com.dravirel.module.presentation.order

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import app.orders.recent.RecentOrdersAction
import app.orders.recent.RecentOrdersDataState
import app.orders.recent.ViewState
import app.ui.state3.UiResult
import com.dravirel.module.ui.model.ServicesModel
import interactors.RecentOrderInteractor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class SharedDataViewModel @Inject constructor(
    private val recentOrderInteractor: RecentOrderInteractor,
    styx: ServicesModel,
) : ViewModel() {

    private val mutableRecentOrdersState : MutableStateFlow<RecentOrdersDataState> = MutableStateFlow(RecentOrdersDataState())
    val recentOrdersState = mutableRecentOrdersState

    private val mutableStatus : MutableStateFlow<ViewState> = MutableStateFlow(ViewState.Empty)
    val status = mutableStatus



    fun loadRecentOrders(intent: RecentOrdersAction){
        when(intent){
            is RecentOrdersAction.CallRecentOrders ->{
                // intent.limit is passed straight to the use case. Each call starts another
                // collection, and earlier ones keep running.
                recentOrderInteractor.getRecentOrdersUseCase(intent.limit).onEach {
                    when (it) {
                        is UiResult.Success -> {
                            // recentOrders is replaced inside the current state object, which does
                            // not make recentOrdersState emit. The change of status to Idle is the
                            // signal that the list was updated.
                            mutableRecentOrdersState.value.recentOrders = it.value
                            mutableStatus.value = ViewState.Idle
                        }
                        is UiResult.Failure -> {
                            mutableStatus.value = ViewState.Error(it.uiComponent, it.errorType)
                        }
                        is UiResult.Loading -> {
                            mutableStatus.value = ViewState.Loading(it.progressBarState)
                        }
                    }
                }.launchIn(viewModelScope)
            }

        }

    }

}
