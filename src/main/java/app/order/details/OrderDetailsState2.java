package app.order.details;

import com.dravirel.module.core.domain.ErrorType;

import app.ui.component.DialogState;
import app.ui.state3.ProgressState;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lists the states the order details screen can be in. The states without data (Initial,
 * Refreshing, Done, Empty and Dismissed) are single shared instances with no equals override, so
 * they compare by identity. Loading carries a progress bar state and Error carries a dialog
 * component and an error type, and both compare by value.
 */
public abstract class OrderDetailsState2 {
    public static final class Initial extends OrderDetailsState2 {
        public static final Initial INSTANCE = new Initial();
    }

    public static final class Refreshing extends OrderDetailsState2 {
        public static final Refreshing INSTANCE = new Refreshing();
    }

    public static final class Done extends OrderDetailsState2 {
        public static final Done INSTANCE = new Done();
    }

    public static final class Loading extends OrderDetailsState2 {
        public final ProgressState progressBarState;

        /**
         * The progress state is required non-null; the no-argument constructor supplies
         * ProgressState.Hidden.
         */
        public Loading(ProgressState progressBarState) {
            Intrinsics.checkNotNullParameter(progressBarState, "progressBarState");
            this.progressBarState = progressBarState;
        }

        /**
         * Example: new Loading() equals new Loading(ProgressState.Hidden.INSTANCE), since equals
         * compares the progress states with areEqual.
         */
        public Loading() {
            this(ProgressState.Hidden.INSTANCE);
        }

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

    public static final class Empty extends OrderDetailsState2 {
        public static final Empty INSTANCE = new Empty();
    }

    public static final class Error extends OrderDetailsState2 {
        public final DialogState uiComponent;
        public final ErrorType errorType;

        /**
         * Both arguments are checked non-null, which lets hashCode call their hashCode without
         * null checks.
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
            // The error type is compared by reference, while the dialog component goes through
            // areEqual and so through its own equals.
            if (this.errorType != that.errorType) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            // The hash is 31 times the component's hash plus the error type's hash; overflow wraps
            // around.
            int result = uiComponent.hashCode() * 31;
            result += errorType.hashCode();
            return result;
        }

        @Override
        public final String toString() {
            return android.support.v4.media.c_2.c("Error(uiComponent=", uiComponent, ", type=", errorType, ")");
        }
    }

    public static final class Dismissed extends OrderDetailsState2 {
        public static final Dismissed INSTANCE = new Dismissed();
    }
}
