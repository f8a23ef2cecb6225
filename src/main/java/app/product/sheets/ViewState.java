package app.product.sheets;

import app.ui.component.DialogState;
import app.ui.state3.ProgressState;

import com.dravirel.module.core.domain.ErrorType;

import java.util.Objects;

/**
 * UI states for a sheet. The stateless variants are single shared instances, so they compare by
 * identity.
 */
public abstract class ViewState {

    public static final class Idle extends ViewState {
        public static final Idle INSTANCE = new Idle();
    }

    public static final class Hidden extends ViewState {
        public static final Hidden INSTANCE = new Hidden();
    }

    public static final class Empty extends ViewState {
        public static final Empty INSTANCE = new Empty();
    }

    public static final class Done extends ViewState {
        public static final Done INSTANCE = new Done();
    }

    public static final class Loading extends ViewState {
        public final ProgressState progressBarState;

        public Loading(ProgressState progressBarState) {
            this.progressBarState = progressBarState;
        }

        /**
         * The default progress state is ProgressState.Hidden.instance, so two no-argument Loading
         * values are equal.
         */
        public Loading() {
            this(ProgressState.Hidden.instance);
        }

        @Override
        public String toString() {
            return android.support.v4.media.d_2.c("Loading(progressBarState=", progressBarState, ")");
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Loading)) {
                return false;
            }
            Loading other = (Loading) o;
            return Objects.equals(progressBarState, other.progressBarState);
        }

        @Override
        public int hashCode() {
            // progressBarState must be non-null here, even though equals accepts null.
            return progressBarState.hashCode();
        }
    }

    public static final class Error extends ViewState {
        public final DialogState uiComponent;
        public final ErrorType type;

        public Error(DialogState uiComponent, ErrorType type) {
            this.uiComponent = uiComponent;
            this.type = type;
        }

        @Override
        public String toString() {
            return android.support.v4.media.c_2.c("Error(uiComponent=", uiComponent, ", type=", type, ")");
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Error)) {
                return false;
            }
            Error other = (Error) o;
            if (!Objects.equals(uiComponent, other.uiComponent)) {
                return false;
            }
            // type is compared by reference.
            return type == other.type;
        }

        @Override
        public int hashCode() {
            // Both fields must be non-null for hashing. The 31 multiplier mixes the two field
            // hashes.
            return uiComponent.hashCode() * 31 + type.hashCode();
        }
    }
}
