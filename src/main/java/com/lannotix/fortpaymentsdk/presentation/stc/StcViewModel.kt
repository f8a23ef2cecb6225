/*
 * Carries transaction outcomes from the flow's screens to StcActivity. It also decides which
 * screen the flow starts on.
 */
package com.lannotix.fortpaymentsdk.presentation.stc

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lannotix.fortpaymentsdk.domain.model.FortRequest
import com.lannotix.fortpaymentsdk.domain.model.ResponseState
import com.lannotix.fortpaymentsdk.domain.model.SdkResponse
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class StcViewModel : ViewModel() {

    /**
     * With no replay, a state emitted while nothing collects is not kept for later collectors.
     */
    private val _transactionResult = MutableSharedFlow<ResponseState<SdkResponse>>()
    val transactionResult: SharedFlow<ResponseState<SdkResponse>> = _transactionResult.asSharedFlow()

    fun isMerchantRequestContainsTokenName(merchantRequest: FortRequest?) =
            merchantRequest?.requestMap?.containsKey("token_name") == true

    fun setTransactionResult(it: ResponseState<SdkResponse>) {
        // Emitting inside viewModelScope lets callers outside coroutines report a result, and the
        // emission is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            _transactionResult.emit(it)
        }
    }
}
