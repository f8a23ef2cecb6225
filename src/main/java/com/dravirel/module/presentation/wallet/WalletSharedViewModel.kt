/*
 * Holds promo code state and the wallet total for the screens that share this ViewModel.
 * validatePromoCode collects the use case's flow in viewModelScope and maps each UiResult to a
 * PromoCodeState in mutableState, which is exposed read-only as state. Success and failure each
 * publish their state and then reset to Idle at once, so the flow rests at Idle between attempts.
 */
package com.dravirel.module.presentation.wallet

import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import app.domain.wallet.WalletInteractor
import app.ui.state3.UiResult
import app.wallet.PromoCodeState
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.pojos.services.PromoResultBean
import com.dravirel.module.ui.model.ServicesModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn
import androidx.lifecycle.viewModelScope

@HiltViewModel
class WalletSharedViewModel @Inject constructor(
    private val repository: WalletInteractor,
    private val servicesModel: ServicesModel,
) : ViewModel() {
    private val mutableState = MutableStateFlow<PromoCodeState>(PromoCodeState.Idle)
    val state: StateFlow<PromoCodeState> = mutableState
    val totalAmount: MutableLiveData<Double> = MutableLiveData()

    /** Checks a promo code with the server; the outcome lands in state. */
    fun validatePromoCode(promoCode: String) {
        // Each call starts its own collection, cancelled when the ViewModel is cleared; several
        // calls can be in flight together.
        repository.validatePromoCodeUseCase.validatePromoCode(promoCode).onEach { handlePromoResult(it) }.launchIn(viewModelScope)
    }

    private fun handlePromoResult(result: UiResult<PromoResultBean>) {
        when (result) {
            is UiResult.Success -> {
                // A success with a null value changes no state.
                result.value?.let {
                    mutableState.value = PromoCodeState.PromoCodeValidated(it)
                    mutableState.value = PromoCodeState.Idle
                }
            }

            is UiResult.Loading -> {
                mutableState.value = PromoCodeState.Loading(result.progressBarState)
            }

            is UiResult.Failure -> {
                // The failed code is cleared from the model, and analytics is sent only when the
                // failure carries a uid.
                servicesModel.clearPromoCode()
                with(result.value) {
                    result.value?.uid?.let {
                        Segment.couponDenied(
                            "",
                            this?.uid!!,
                            this.promoCode!!,
                            this.description!!,
                        )
                    }
                }
                mutableState.value =
                    PromoCodeState.Error(result.uiComponent, result.errorType)
                mutableState.value = PromoCodeState.Idle
            }
        }
    }
}
