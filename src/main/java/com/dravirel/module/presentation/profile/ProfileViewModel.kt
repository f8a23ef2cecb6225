/*
 * Turns promo-code and profile events from the screen into a single observable ProfilePromoState.
 * handleEvent picks a use case from ProfileInteractors by event type, collects the flow it returns
 * in viewModelScope, and maps each UiResult onto mutableState, which the UI reads through state.
 * Each call starts a new collection that runs until its flow ends or the ViewModel is cleared. A
 * failed validation also clears the promo code held by ServicesModel and may report it to Segment.
 */
package com.dravirel.module.presentation.profile

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import app.ui.orders.PromoCodeEvent
import app.ui.orders.ProfilePromoState
import app.ui.state3.UiResult
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.ui.model.ServicesModel
import interactors.ProfileInteractors
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val profileInteractors: ProfileInteractors,
    private val servicesModel: ServicesModel
) : ViewModel() {

    /**
     * Starts as IdleState, so observers see a value before any event has been handled.
     */
    private val mutableState = MutableStateFlow<ProfilePromoState>(ProfilePromoState.IdleState)
    val state: StateFlow<ProfilePromoState> = mutableState

    /**
     * Collections started by earlier calls keep running, and mutableState keeps only the last
     * assignment, so state shows whichever result arrived most recently.
     */
    fun handleEvent(event: PromoCodeEvent) {
        when (event) {
            is PromoCodeEvent.PromoCodeReset -> {
                profileInteractors.getProfileUseCase()
                    .onEach {
                        // Loading results are ignored here, so the previous state stays visible
                        // while the profile reloads.
                        when (it) {
                            is UiResult.Loading -> {
                            }
                            is UiResult.Success -> {
                                mutableState.value = ProfilePromoState.ProfileLoadedState
                            }
                            is UiResult.Failure -> {
                                mutableState.value = ProfilePromoState.ErrorState(it.uiComponent, it.errorType)
                            }
                        }
                    }.launchIn(viewModelScope)

            }
            is PromoCodeEvent.ValidatePromoCode -> {
                val promoCode = event.promoCode
                profileInteractors.validatePromoCodeUseCase.validatePromoCode(promoCode)
                    .onEach {
                        when (it) {
                            is UiResult.Loading -> {
                                mutableState.value = ProfilePromoState.LoadingState(it.progressBarState)
                            }
                            is UiResult.Failure -> {
                                val result = it.value
                                // Runs on every validation failure before the error state is set,
                                // whether or not the analytics report below is sent.
                                servicesModel.clearPromoCode()
                                // report the denied coupon to analytics
                                if (result?.uid != null) Segment.couponDenied(
                                    "",
                                    result.uid!!,
                                    result.promoCode!!,
                                    result.description!!
                                )
                                mutableState.value = ProfilePromoState.ErrorState(it.uiComponent, it.errorType)
                            }
                            is UiResult.Success -> {
                                val result = it.value
                                // A Success carrying null leaves state unchanged, for example
                                // still LoadingState from the preceding Loading result.
                                result?.let { data -> mutableState.value = ProfilePromoState.PromoCodeValidated(data) }
                            }
                        }
                    }
                    .launchIn(viewModelScope)
            }
        }
    }
}
