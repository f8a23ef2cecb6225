/*
 * Turns CallFeedbackState intents into calls on OrderFeedbackInteractor and exposes the results
 * through two state flows. feedbackState holds the fetched feedback data and the rate-order
 * response. status carries the loading, error, idle and completed states. Each use-case flow is
 * collected in viewModelScope, so collection stops when the ViewModel is cleared.
 */
package com.dravirel.module.presentation.order

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import app.feedback.CallFeedbackState
import app.feedback.FeedbackDataState
import app.feedback.FeedbackUiState
import app.ui.state3.UiResult
import com.dravirel.module.ui.model.ServicesModel
import interactors.OrderFeedbackInteractor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class FeedbackViewModel @Inject constructor(
    private val orderFeedbackInteractor: OrderFeedbackInteractor,
    styx: ServicesModel,
) : ViewModel() {


    private val mutableFeedbackState : MutableStateFlow<FeedbackDataState> = MutableStateFlow(FeedbackDataState())
    val feedbackState = mutableFeedbackState


    private val mutableStatus = MutableStateFlow<FeedbackUiState>(FeedbackUiState.EmptyState)
    val status = mutableStatus

    /**
     * Every call launches a new collection and does not cancel earlier ones, so overlapping
     * requests can each write to status.
     */
    fun handleAction(intent: CallFeedbackState) {
        when(intent){
            is CallFeedbackState.CallOrderFeedback ->{
                orderFeedbackInteractor.orderFeedbackUseCase(intent.uid)
                    .onEach {
                        when (it) {
                            is UiResult.Success -> {
                                // The data is written into the existing FeedbackDataState object
                                // instead of assigning a new value, so feedbackState itself does
                                // not emit. The change of status to IdleState is what signals that
                                // feedbackDto is ready.
                                mutableFeedbackState.value.feedbackDto = it.value
                                mutableStatus.value = FeedbackUiState.IdleState
                            }
                            is UiResult.Failure -> {
                                mutableStatus.value = FeedbackUiState.ErrorState(it.uiComponent, it.errorType)
                            }
                            is UiResult.Loading -> {
                                mutableStatus.value = FeedbackUiState.LoadingState(it.progressBarState)
                            }
                        }
                    }.launchIn(viewModelScope)
            }
            is CallFeedbackState.CallRateOrder ->{
                orderFeedbackInteractor.rateOrderUseCase(intent.rateOrderParam).onEach {
                    when (it) {
                        is UiResult.Success -> {
                            // A null success value throws NullPointerException here. A successful
                            // rating moves status to CompletedState rather than IdleState, which
                            // lets observers tell a finished rating from a finished fetch.
                            mutableFeedbackState.value.responseBean = it.value!!
                            mutableStatus.value = FeedbackUiState.CompletedState
                        }
                        is UiResult.Failure -> {
                            mutableStatus.value = FeedbackUiState.ErrorState(it.uiComponent, it.errorType)
                        }
                        is UiResult.Loading -> {
                            mutableStatus.value = FeedbackUiState.LoadingState(it.progressBarState)
                        }
                    }
                }.launchIn(viewModelScope)
            }
        }
    }

}
