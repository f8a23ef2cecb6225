package app.ui.state;

import com.dravirel.module.core.domain.ErrorType;

import app.ui.component.DialogState;
import app.ui.state3.ProgressState;
import kotlin.jvm.internal.Intrinsics;

/**
 * Empty, Dismissed and Cleared are singletons compared by identity; Loading and Error compare by
 * their fields.
 */
public abstract class LoadState {

    public static final class Empty extends LoadState {
        public static final Empty INSTANCE = new Empty();
    }

    public static final class Loading extends LoadState {
        public final ProgressState progressBarState;

        public Loading(ProgressState progressBarState) {
            Intrinsics.checkNotNullParameter(progressBarState, "progressBarState");
            this.progressBarState = progressBarState;
        }

        /**
         * The no-argument form uses a hidden progress bar.
         */
        public Loading() {
            this(ProgressState.Hidden.INSTANCE);
        }

        /**
         * Two Loading values are equal when their progress states are equal.
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Loading)) return false;

            Loading that = (Loading) other;
            if (!Intrinsics.areEqual(this.progressBarState, that.progressBarState)) return false;

            return true;
        }

        @Override
        public final int hashCode() {
            return progressBarState.hashCode();
        }

        @Override
        public final String toString() {
            return android.support.v4.media.d_2.c("Loading(progressBarState=", progressBarState, ")");
        }
    }

    public static final class Error extends LoadState {
        public final DialogState uiComponent;
        public final ErrorType errorType;

        /**
         * Both arguments are required; a null throws before any field is set.
         */
        public Error(DialogState uiComponent, ErrorType type) {
            Intrinsics.checkNotNullParameter(uiComponent, "uiComponent");
            Intrinsics.checkNotNullParameter(type, "type");
            this.uiComponent = uiComponent;
            this.errorType = type;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Error)) return false;
            Error that = (Error) other;
            if (!Intrinsics.areEqual(this.uiComponent, that.uiComponent)) return false;
            // The type is compared with !=, so by reference.
            if (this.errorType != that.errorType) return false;
            return true;
        }

        /**
         * The hash matches equals, e.g. uiComponent hash 2 and errorType hash 5 give 2*31+5 = 67.
         */
        @Override
        public final int hashCode() {
            int result = uiComponent.hashCode() * 31;
            result += errorType.hashCode();
            return result;
        }

        @Override
        public final String toString() {
            return android.support.v4.media.c_2.c("Error(uiComponent=", uiComponent, ", type=", errorType, ")");
        }
    }

    public static final class Dismissed extends LoadState {
        public static final Dismissed INSTANCE = new Dismissed();
    }

    public static final class Cleared extends LoadState {
        public static final Cleared INSTANCE = new Cleared();
    }
}
