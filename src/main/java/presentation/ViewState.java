package presentation;

import com.dravirel.module.core.domain.ErrorType;

import app.ui.component.DialogState;
import kotlin.jvm.internal.Intrinsics;
import app.ui.state3.ProgressState;

/**
 * Closed set of screen states; Initial and Idle are singletons compared by identity, Loading and
 * Error by their fields.
 */
public abstract class ViewState {

    public static final class Initial extends ViewState {
        /**
         * There is no equals override, so only this shared instance should be used.
         */
        public static final Initial INSTANCE = new Initial();
    }

    public static final class Loading extends ViewState {
        public final ProgressState progressBarState;

        public Loading(ProgressState progressState) {
            // Rejects null at construction, so hashCode below never sees a null field.
            Intrinsics.checkNotNullParameter(progressState, "progressBarState");
            this.progressBarState = progressState;
        }

        @Override
        public final String toString() {
            return "Loading(progressBarState=" + this.progressBarState + ")";
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Loading)) {
                return false;
            }
            Loading loading = (Loading) obj;
            if (Intrinsics.areEqual(this.progressBarState, loading.progressBarState)) {
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            return this.progressBarState.hashCode();
        }
    }

    public static final class Error extends ViewState {
        public final ErrorType error;
        public final DialogState uiComponent;

        public Error(DialogState dialogState, ErrorType errorType) {
            Intrinsics.checkNotNullParameter(dialogState, "uiComponent");
            Intrinsics.checkNotNullParameter(errorType, "error");
            this.uiComponent = dialogState;
            this.error = errorType;
        }

        @Override
        public final String toString() {
            return "Error(uiComponent=" + this.uiComponent + ", error=" + this.error + ")";
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Error)) {
                return false;
            }
            Error error2 = (Error) obj;
            if (!Intrinsics.areEqual(this.uiComponent, error2.uiComponent)) {
                return false;
            }
            // The error is compared by reference, while the dialog state is compared with equals.
            return this.error == error2.error;
        }

        @Override
        public final int hashCode() {
            // Computes uiComponent hash * 31 + error hash; e.g. 2 and 3 give 65.
            return this.error.hashCode() + (this.uiComponent.hashCode() * 31);
        }
    }

    public static final class Idle extends ViewState {
        public static final Idle INSTANCE = new Idle();
    }
}
