package app.promo.state;

import app.ui.component.DialogState;
import app.ui.state3.ProgressState;

import com.dravirel.module.core.domain.ErrorType;

import java.util.Objects;

/**
 * Initial, Content, Empty and Idle are singletons without equals, so they compare by identity.
 * Only Loading and Error compare by field.
 */
public abstract class ViewState {
    public static final class Initial extends ViewState {
        public static final ViewState.Initial INSTANCE = new ViewState.Initial();
    }

    public static final class Content extends ViewState {
        public static final ViewState.Content INSTANCE = new ViewState.Content();
    }

    public static final class Empty extends ViewState {
        public static final ViewState.Empty INSTANCE = new ViewState.Empty();
    }

    public static final class Loading extends ViewState {
        public final ProgressState progressBarState;

        public Loading(ProgressState progressBarState) {
            super();
            this.progressBarState = progressBarState;
        }

        @Override
        public final String toString() {
            return "Loading(progressBarState=" + progressBarState + ")";
        }

        /**
         * Without an argument the bar state is Hidden, matching UiResult.Loading.
         */
        public Loading() {
            this(ProgressState.Hidden.INSTANCE);
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ViewState.Loading)) {
                return false;
            }
            ViewState.Loading other = (ViewState.Loading) o;
            // Two Loading states are equal only when they hold the same ProgressState object,
            // since ProgressState does not override equals.
            return Objects.equals(progressBarState, other.progressBarState);
        }

        @Override
        public final int hashCode() {
            return progressBarState.hashCode();
        }
    }

    public static final class Error extends ViewState {
        public final DialogState uiComponent;
        public final ErrorType type;

        public Error(DialogState uiComponent, ErrorType type) {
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
            if (!(o instanceof ViewState.Error)) {
                return false;
            }
            ViewState.Error other = (ViewState.Error) o;
            if (!Objects.equals(uiComponent, other.uiComponent)) {
                return false;
            }
            // ErrorType is compared by identity, while uiComponent goes through its own equals.
            return type == other.type;
        }

        @Override
        public final int hashCode() {
            // The hash is 31 times the uiComponent hash plus the type hash, so hashes 2 and 5 give
            // 67.
            int result = uiComponent.hashCode() * 31;
            return type.hashCode() + result;
        }
    }

    public static final class Idle extends ViewState {
        public static final ViewState.Idle INSTANCE = new ViewState.Idle();
    }
}
