package presentation

import app.ui.component.DialogState
import app.ui.state3.ProgressState
import com.dravirel.module.core.domain.ErrorType

/**
 * Closed set of screen states; Initial and Idle are objects compared by identity, Loading and
 * Error by their fields.
 */
sealed class ViewState {
    object Initial : ViewState()

    data class Loading(@JvmField val progressBarState: ProgressState) : ViewState()

    data class Error(@JvmField val uiComponent: DialogState, @JvmField val error: ErrorType) : ViewState()

    object Idle : ViewState()
}
