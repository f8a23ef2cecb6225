package app.feedback;

import com.dravirel.module.core.domain.ErrorType;

import app.ui.component.DialogState;
import app.ui.state3.ProgressState;

import java.util.Objects;

/**
 * supported states during UI life cycle.
 */
public abstract class FeedbackUiState {
    /**
     * Single shared instances; compare by identity or instanceof.
     */
    public static final class IdleState extends FeedbackUiState {
        public static final FeedbackUiState.IdleState INSTANCE = new FeedbackUiState.IdleState();
    }

    public static final class CompletedState extends FeedbackUiState {
        public static final FeedbackUiState.CompletedState INSTANCE = new FeedbackUiState.CompletedState();
    }

    public static final class EmptyState extends FeedbackUiState {
        public static final FeedbackUiState.EmptyState INSTANCE = new FeedbackUiState.EmptyState();
    }

    public static final class LoadingState extends FeedbackUiState {
        public final ProgressState progressBarState;

        /**
         * progressBarState must be non-null for hashCode. The no-argument form defaults to Hidden,
         * so all default LoadingStates are equal.
         */
        public LoadingState(ProgressState progressBarState) {
            super();
            this.progressBarState = progressBarState;
        }

        @Override
        public final String toString() {
            // Prints "Loading(...)" rather than the class name, so logs read the same as
            // ScreenState.Loading.
            return "Loading(progressBarState=" + progressBarState + ")";
        }

        public LoadingState() {
            this(ProgressState.Hidden.INSTANCE);
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof FeedbackUiState.LoadingState)) {
                return false;
            }
            FeedbackUiState.LoadingState other = (FeedbackUiState.LoadingState) o;
            if (!Objects.equals(progressBarState, other.progressBarState)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return progressBarState.hashCode();
        }
    }

    public static final class ErrorState extends FeedbackUiState {
        public final DialogState uiComponent;
        public final ErrorType type;

        public ErrorState(DialogState uiComponent, ErrorType type) {
            super();
            this.uiComponent = uiComponent;
            this.type = type;
        }

        @Override
        public final String toString() {
            return "Error(uiComponent=" + uiComponent + ", type=" + type + ")";
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof FeedbackUiState.ErrorState)) {
                return false;
            }
            // The dialog is compared with equals, the type by reference.
            FeedbackUiState.ErrorState other = (FeedbackUiState.ErrorState) o;
            if (!Objects.equals(uiComponent, other.uiComponent)) {
                return false;
            }
            return type == other.type;
        }

        @Override
        public final int hashCode() {
            // hash = uiComponent.hashCode() * 31 + type.hashCode(); both fields must be non-null
            // here.
            int result = uiComponent.hashCode() * 31;
            return type.hashCode() + result;
        }
    }
}
