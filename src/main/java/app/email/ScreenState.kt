package app.email

import app.ui.component.DialogState
import app.ui.state3.ProgressState
import com.dravirel.module.core.domain.ErrorType

/**
 * Screen states; Initial and Empty are shared objects compared by identity.
 */
sealed class ScreenState {

    object Initial : ScreenState()

    object Empty : ScreenState()

    /**
     * Always starts with a hidden progress bar, so any two Loading instances are equal.
     */
    data class Loading(@JvmField val progressBarState: ProgressState = ProgressState.Hidden) : ScreenState()

    data class Error(@JvmField val uiComponent: DialogState, @JvmField val type: ErrorType) : ScreenState()
}
