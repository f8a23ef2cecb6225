package app.ui.state

import app.ui.component.DialogState
import app.ui.state3.ProgressState
import com.dravirel.module.core.domain.ErrorType

/**
 * Empty, Dismissed and Cleared are objects compared by identity; Loading and Error compare by
 * their fields.
 */
sealed class LoadState {

    object Empty : LoadState()

    data class Loading(@JvmField val progressBarState: ProgressState = ProgressState.Hidden) : LoadState()

    data class Error(@JvmField val uiComponent: DialogState, @JvmField val errorType: ErrorType) : LoadState()

    object Dismissed : LoadState()

    object Cleared : LoadState()
}
