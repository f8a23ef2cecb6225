package app.presentation.settings

import app.ui.component.DialogState
import app.ui.state3.ProgressState
import com.dravirel.module.core.domain.ErrorType

/**
 * UI State definitions.
 */
sealed class UiState {
    /**
     * States without data are objects with no equals override, so compare them by identity.
     */
    object Content : UiState()

    object Dismissed : UiState()

    /** Background work active; starts with a hidden progress bar. */
    data class Loading(@JvmField val progressBarState: ProgressState = ProgressState.Hidden) : UiState()

    /** Error state. */
    data class Error(@JvmField val uiComponent: DialogState, @JvmField val type: ErrorType) : UiState()

    object Hidden : UiState()

    object Success : UiState()

    object Empty : UiState()

    object Retry : UiState()
}
