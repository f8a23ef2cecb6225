package app.wallet;

import com.dravirel.module.core.domain.ErrorType;
import com.dravirel.module.pojos.services.PromoResultBean;

import app.ui.component.DialogState;
import kotlin.jvm.internal.Intrinsics;
import app.ui.state3.ProgressState;

/**
 * Promo code validation states. Idle does not override equals, so it matches only by identity;
 * compare against INSTANCE.
 */
public abstract class PromoCodeState {

    public static final class Loading extends PromoCodeState {

        public final ProgressState progressBarState;

        /**
         * Unlike the address Loading, this class has no default, so a progress state is always
         * required.
         */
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

    public static final class Error extends PromoCodeState {

        public final DialogState uiComponent;
        public final ErrorType error;

        public Error(DialogState dialogState, ErrorType errorType) {
            this.uiComponent = dialogState;
            this.error = errorType;
        }

        @Override
        public String toString() {
            return "Error(uiComponent=" + this.uiComponent + ", error=" + this.error + ")";
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Error)) {
                return false;
            }
            PromoCodeState promoCodeState = (PromoCodeState) obj;
            if (!Intrinsics.areEqual(this.uiComponent, ((Error) promoCodeState).uiComponent)) {
                return false;
            }
            // error is compared by reference (==), not with equals().
            return this.error == ((Error) promoCodeState).error;
        }

        @Override
        public int hashCode() {
            // Both fields must be non-null here, although equals accepts a null uiComponent. For
            // example, uiComponent hash 3 and error hash 4 give 3 * 31 + 4 = 97.
            return this.error.hashCode() + (this.uiComponent.hashCode() * 31);
        }
    }

    public static final class PromoCodeValidated extends PromoCodeState {

        public final PromoResultBean result;

        public PromoCodeValidated(PromoResultBean promoResultBean) {
            this.result = promoResultBean;
        }

        @Override
        public String toString() {
            return "PromoCodeValidated(result=" + this.result + ")";
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PromoCodeValidated)) {
                return false;
            }
            return Intrinsics.areEqual(this.result, ((PromoCodeValidated) obj).result);
        }

        @Override
        public int hashCode() {
            // result must be non-null for hashCode, even though equals tolerates null.
            return this.result.hashCode();
        }
    }

    public static final class Idle extends PromoCodeState {
        public static final Idle INSTANCE = new Idle();

        public Idle() {
        }
    }

    public PromoCodeState() {
    }
}
