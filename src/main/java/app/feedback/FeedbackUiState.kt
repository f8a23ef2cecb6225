/*
 * Feedback screen states; the three field-less states are shared objects compared by identity.
 */
package app.feedback

import app.ui.component.DialogState
import app.ui.state3.ProgressState
import com.dravirel.module.core.domain.ErrorType

/**
 * supported states during UI life cycle.
 */
sealed class FeedbackUiState {
    object IdleState : FeedbackUiState()

    object CompletedState : FeedbackUiState()

    object EmptyState : FeedbackUiState()

    /**
     * Defaults to a hidden bar, so a bare LoadingState() equals
     * LoadingState(ProgressState.Hidden).
     */
    data class LoadingState(val progressBarState: ProgressState = ProgressState.Hidden) : FeedbackUiState()

    data class ErrorState(val uiComponent: DialogState, val type: ErrorType) : FeedbackUiState()
}
