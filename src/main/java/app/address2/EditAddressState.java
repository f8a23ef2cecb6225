package app.address2;

import com.dravirel.module.core.domain.ErrorType;

import app.ui.component.DialogState;
import kotlin.jvm.internal.Intrinsics;
import app.ui.state3.ProgressState;

/**
 * Closed set of edit-address screen states. Empty, Done and Idle do not override equals, so they
 * match only by identity, and their public constructors make new instances that differ from
 * INSTANCE.
 */
public abstract class EditAddressState {

    public static final class Error extends EditAddressState {

        public final DialogState uiComponent;
        public final ErrorType type;

        public Error(DialogState dialogState, ErrorType errorType) {
            this.uiComponent = dialogState;
            this.type = errorType;
        }

        @Override
        public String toString() {
            return "Error(uiComponent=" + this.uiComponent + ", type=" + this.type + ")";
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Error)) {
                return false;
            }
            EditAddressState editAddressState = (EditAddressState) obj;
            if (!Intrinsics.areEqual(this.uiComponent, ((Error) editAddressState).uiComponent)) {
                return false;
            }
            // type is compared by reference (==), not with equals().
            return this.type == ((Error) editAddressState).type;
        }

        @Override
        public int hashCode() {
            // Both fields must be non-null here, although equals accepts a null uiComponent. For
            // example, uiComponent hash 2 and type hash 5 give 2 * 31 + 5 = 67.
            return this.type.hashCode() + (this.uiComponent.hashCode() * 31);
        }
    }

    public static final class Loading extends EditAddressState {

        public final ProgressState progressBarState;

        public Loading() {
            // A Loading made without arguments starts with the progress bar hidden.
            this(ProgressState.Hidden.INSTANCE);
        }

        public Loading(ProgressState progressState) {
            this.progressBarState = progressState;
        }

        @Override
        public String toString() {
            return "Loading(progressBarState=" + this.progressBarState + ")";
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Loading)) {
                return false;
            }
            return Intrinsics.areEqual(this.progressBarState, ((Loading) obj).progressBarState);
        }

        @Override
        public int hashCode() {
            return this.progressBarState.hashCode();
        }
    }

    public static final class Empty extends EditAddressState {
        /**
         * Use this shared instance for comparisons, because equality is identity.
         */
        public static final Empty INSTANCE = new Empty();

        public Empty() {
        }
    }

    public static final class Done extends EditAddressState {
        public static final Done INSTANCE = new Done();

        public Done() {
        }
    }

    public static final class Idle extends EditAddressState {
        public static final Idle INSTANCE = new Idle();

        public Idle() {
        }
    }

    public EditAddressState() {
    }
}
