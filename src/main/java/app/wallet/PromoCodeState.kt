package app.wallet

import app.ui.component.DialogState
import app.ui.state3.ProgressState
import com.dravirel.module.core.domain.ErrorType
import com.dravirel.module.pojos.services.PromoResultBean

sealed class PromoCodeState {
    /**
     * Unlike the address Loading, this class has no default, so a progress state is always given.
     */
    data class Loading(val progressBarState: ProgressState) : PromoCodeState()

    data class Error(val uiComponent: DialogState, val error: ErrorType) : PromoCodeState()

    data class PromoCodeValidated(val result: PromoResultBean) : PromoCodeState()

    object Idle : PromoCodeState()
}
