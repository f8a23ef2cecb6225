/*
 * Sealed screen states: Empty and Idle carry no data, Loading defaults its progress bar to hidden,
 * and Error pairs a dialog with an error type.
 */
package app.orders.recent

import app.ui.component.DialogState
import app.ui.state3.ProgressState

import com.dravirel.module.core.domain.ErrorType

sealed class ViewState {

    object Empty: ViewState()
    object Idle: ViewState()

    data class Loading(val progressBarState: ProgressState = ProgressState.Hidden): ViewState()
    data class Error(val uiComponent: DialogState, val type: ErrorType) : ViewState()
}
