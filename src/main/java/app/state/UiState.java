package app.state;

import app.ui.component.DialogState;
import app.ui.state3.ProgressState;

import com.dravirel.module.core.domain.ErrorType;

import org.jetbrains.annotations.NotNull;

import java.util.Objects;

/**
 * Screen states. Idle is a shared singleton, and Loading and Error compare by their fields.
 */
public abstract class UiState {
    public static final class Idle extends UiState {
        public static final Idle instance = new Idle();
    }

    public static final class Loading extends UiState {
        public final ProgressState progressBarState;

        /**
         * By default, loading keeps the progress bar hidden.
         */
        public Loading() {
            this(ProgressState.Hidden.instance);
        }

        public Loading(@NotNull ProgressState progressBarState) {
            this.progressBarState = progressBarState;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Loading)) return false;
            Loading loading = (Loading) o;
            return Objects.equals(progressBarState, loading.progressBarState);
        }

        @Override
        public int hashCode() {
            // Relies on progressBarState being non-null, as the @NotNull constructor requires.
            // Objects.equals in equals would tolerate null, but this would throw.
            return progressBarState.hashCode();
        }

        @Override
        public String toString() {
            return "Loading(progressBarState=" + progressBarState + ")";
        }
    }

    public static final class Error extends UiState {
        public final DialogState uiComponent;
        public final ErrorType errorType;

        public Error(@NotNull DialogState uiComponent, @NotNull ErrorType errorType) {
            this.uiComponent = uiComponent;
            this.errorType = errorType;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Error)) return false;
            Error error = (Error) o;
            // errorType is compared by identity, uiComponent by equals.
            return Objects.equals(uiComponent, error.uiComponent) && errorType == error.errorType;
        }

        @Override
        public int hashCode() {
            // Both fields feed the hash with the usual 31 multiplier, so Errors that compare equal
            // also hash equal.
            int result = uiComponent.hashCode();
            result = 31 * result + errorType.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return "Error(uiComponent=" + uiComponent + ", type=" + errorType + ")";
        }
    }



}
