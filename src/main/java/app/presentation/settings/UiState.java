package app.presentation.settings;

import com.dravirel.module.core.domain.ErrorType;

import app.ui.component.DialogState;
import app.ui.state3.ProgressState;

/**
 * UI State definitions.
 */
public abstract class UiState {

    /**
     * States without data are singletons with no equals override, so compare them by identity.
     */
    public static final class Content extends UiState {
        public static final Content INSTANCE = new Content();
    }

    public static final class Dismissed extends UiState {
        public static final Dismissed INSTANCE = new Dismissed();
    }

    /** Background work active. */
    public static final class Loading extends UiState {
        /**
         * Never null, and the no-arg constructor starts with a hidden progress bar.
         */
        public final ProgressState progressBarState;

        public Loading() {
            this(ProgressState.Hidden.instance);
        }

        public Loading(ProgressState progressState) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(progressState, "progressBarState");
            this.progressBarState = progressState;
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
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.progressBarState, loading.progressBarState)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.progressBarState.hashCode();
        }

        @Override
        public final String toString() {
            return android.support.v4.media.d_2.c("Loading(progressBarState=", this.progressBarState, ")");
        }
    }

    /** Error state. */
    public static final class Error extends UiState {
        public final DialogState uiComponent;
        public final ErrorType type;

        /**
         * Both parts are required, and equality needs an equal dialog state and the same error
         * type.
         */
        public Error(DialogState dialogState, ErrorType errorType) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogState, "uiComponent");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorType, "type");
            this.uiComponent = dialogState;
            this.type = errorType;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Error)) {
                return false;
            }
            Error error = (Error) obj;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.uiComponent, error.uiComponent)) {
                return false;
            }
            // The type is compared by reference, not with equals.
            if (this.type != error.type) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Gives 31 times the uiComponent hash plus the type hash, e.g. hashes 2 and 5 give 67.
            return this.type.hashCode() + (this.uiComponent.hashCode() * 31);
        }

        @Override
        public final String toString() {
            return android.support.v4.media.c_2.c("Error(uiComponent=", this.uiComponent, ", type=", this.type, ")");
        }
    }

    public static final class Hidden extends UiState {
        public static final Hidden INSTANCE = new Hidden();
    }

    public static final class Success extends UiState {
        public static final Success INSTANCE = new Success();
    }

    public static final class Empty extends UiState {
        public static final Empty INSTANCE = new Empty();
    }

    public static final class Retry extends UiState {
        public static final Retry INSTANCE = new Retry();
    }

}
