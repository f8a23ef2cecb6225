package app.pickdrop.state

import app.ui.component.DialogState
import app.ui.state3.ProgressState
import com.dravirel.module.core.domain.ErrorType

/** Where pricing a courier trip stands; once Loaded, the price is in PickDropDataState. */
sealed class PickDropChargeState {
    object Idle : PickDropChargeState()

    object Loaded : PickDropChargeState()

    data class Loading(val progressBarState: ProgressState) : PickDropChargeState()

    data class Failure(val uiComponent: DialogState, val type: ErrorType) : PickDropChargeState()

    data class Message(val message: String) : PickDropChargeState()
}
