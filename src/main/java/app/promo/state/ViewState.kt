package app.promo.state

import app.ui.component.DialogState
import app.ui.state3.ProgressState
import com.dravirel.module.core.domain.ErrorType

/**
 * Initial, Content, Empty and Idle are objects without equals, so they compare by identity.
 * Only Loading and Error compare by field.
 */
sealed class ViewState {
    object Initial : ViewState()

    object Content : ViewState()

    object Empty : ViewState()

    data class Loading(@JvmField val progressBarState: ProgressState = ProgressState.Hidden) : ViewState()

    data class Error(@JvmField val uiComponent: DialogState, @JvmField val type: ErrorType) : ViewState()

    object Idle : ViewState()
}
