package com.dravirel.module.presentation.pick_drop

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.dravirel.module.pojos.DeliveryChargeResponseBean
import androidx.lifecycle.viewModelScope
import com.dravirel.module.pojos.PickDropGetDynamicDeliveryChargeParam
import interactors.PickDropInteractors
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.MutableStateFlow
import app.ui.state3.UiResult
import app.pickdrop.state.PickDropChargeState
import app.pickdrop.state.PickDropDataState

@HiltViewModel
class PickDropViewModel @Inject constructor(
    private val pickDropInteractors: PickDropInteractors
) : ViewModel() {

    private val _chargeInfo = MutableStateFlow(PickDropDataState())
    val chargeInfoFlow: MutableStateFlow<PickDropDataState> = _chargeInfo

    private val _chargeStatus =
        MutableStateFlow<PickDropChargeState>(PickDropChargeState.Idle)
    val chargeStatusFlow: MutableStateFlow<PickDropChargeState> = _chargeStatus


    /** Prices the trip; the result lands in chargeInfoFlow and chargeStatusFlow. */
    fun getDynamicDeliveryCharge(params: PickDropGetDynamicDeliveryChargeParam) {
        pickDropInteractors.getDynamicDeliveryChargeUseCase(params).onEach { onDeliveryChargeResult(it) }.launchIn(viewModelScope)
    }

    // Maps a dynamic delivery charge result onto the charge data and status flows
    private fun onDeliveryChargeResult(result: UiResult<DeliveryChargeResponseBean>) {
        when (result) {
            is UiResult.Success -> {
                // The bean is set on the current state object in place, so chargeInfoFlow emits
                // nothing; the Loaded status is the signal to read chargeInfoFlow.value.
                val data = _chargeInfo.value
                // Throws ClassCastException if a success carries any other type.
                data.deliveryChargeResponseBean = result.value as DeliveryChargeResponseBean
                _chargeStatus.value = PickDropChargeState.Loaded
            }

            is UiResult.Loading -> {
                _chargeStatus.value = PickDropChargeState.Loading(result.progressBarState)
            }

            is UiResult.Failure -> {
                _chargeStatus.value =
                    PickDropChargeState.Failure(result.uiComponent, result.errorType)
            }
        }
    }
}
