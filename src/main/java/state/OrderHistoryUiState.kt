package state

import app.ui.component.DialogState
import app.ui.state3.ProgressState
import com.dravirel.module.core.domain.ErrorType

/** What the order history screen shows: nothing yet, the spinner, the loaded list or an error. */
sealed class OrderHistoryUiState {
    object Idle : OrderHistoryUiState()

    object Success : OrderHistoryUiState()

    data class Progress(val progressBarState: ProgressState) : OrderHistoryUiState()

    data class Error(val uiComponent: DialogState, val errorType: ErrorType) : OrderHistoryUiState()
}
