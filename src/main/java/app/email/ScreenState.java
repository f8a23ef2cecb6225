package app.email;

import com.dravirel.module.core.domain.ErrorType;

import app.ui.component.DialogState;
import app.ui.state3.ProgressState;

import java.util.Objects;

/**
 * Screen states; Initial and Empty are shared single instances compared by identity.
 */
public abstract class ScreenState {

    public static final class Initial extends ScreenState {
        public static final ScreenState.Initial INSTANCE = new ScreenState.Initial();
    }

    public static final class Empty extends ScreenState {
        public static final ScreenState.Empty INSTANCE = new ScreenState.Empty();
    }

    public static final class Loading extends ScreenState {

        public final ProgressState progressBarState;

        /**
         * Always starts with a hidden progress bar, so any two Loading instances are equal and
         * share one hash.
         */
        public Loading() {
            super();
            progressBarState = ProgressState.Hidden.INSTANCE;
        }

        @Override
        public final String toString() {
            return "Loading(progressBarState=" + progressBarState + ")";
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ScreenState.Loading)) {
                return false;
            }
            ScreenState.Loading other = (ScreenState.Loading) o;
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

    public static final class Error extends ScreenState {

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
            if (!(o instanceof ScreenState.Error)) {
                return false;
            }
            // The dialog is compared with equals, the error type by reference.
            ScreenState.Error other = (ScreenState.Error) o;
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
