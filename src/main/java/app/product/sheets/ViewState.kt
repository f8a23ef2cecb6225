package app.product.sheets

import app.ui.component.DialogState
import app.ui.state3.ProgressState
import com.dravirel.module.core.domain.ErrorType

/**
 * UI states for a sheet. The stateless variants are single shared objects, so they compare by
 * identity.
 */
sealed class ViewState {
    object Idle : ViewState()

    object Hidden : ViewState()

    object Empty : ViewState()

    object Done : ViewState()

    data class Loading(@JvmField val progressBarState: ProgressState = ProgressState.Hidden) : ViewState()

    data class Error(@JvmField val uiComponent: DialogState, @JvmField val type: ErrorType) : ViewState()
}
