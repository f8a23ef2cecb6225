package app.state

import app.ui.component.DialogState
import app.ui.state3.ProgressState
import com.dravirel.module.core.domain.ErrorType

/**
 * Screen states. Idle is a shared object, and Loading and Error compare by their fields.
 */
sealed class UiState {
    object Idle : UiState()

    /**
     * By default, loading keeps the progress bar hidden.
     */
    data class Loading(@JvmField val progressBarState: ProgressState = ProgressState.Hidden) : UiState()

    data class Error(@JvmField val uiComponent: DialogState, @JvmField val errorType: ErrorType) : UiState()
}
