/*
 * Models the auth screen's states as nested subclasses: data-carrying ones (error with a dialog
 * and error type, credibility result, business information, loading with a progress state) and
 * data-free singletons for completed, empty and idle. The data-carrying ones define value
 * equality, so two separately built states with equal contents compare equal, while the singletons
 * rely on identity and should be used through INSTANCE.
 */
package auth.activity;

import app.ui.component.DialogState;
import app.ui.state3.ProgressState;

import com.dravirel.module.core.domain.ErrorType;
import com.dravirel.module.pojos.BusinessInformation;
import com.dravirel.module.pojos.CredibilityResponseBean;

import kotlin.jvm.internal.Intrinsics;

public abstract class AuthState {

    public static final class AuthError extends AuthState {
        public final ErrorType type;
        public final DialogState uiComponent;

        public AuthError(DialogState dialogState, ErrorType errorType) {
            // Both parts are required; a null dialog or type fails here before any field is set.
            Intrinsics.checkNotNullParameter(dialogState, "uiComponent");
            Intrinsics.checkNotNullParameter(errorType, "type");
            this.uiComponent = dialogState;
            this.type = errorType;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AuthError)) {
                return false;
            }
            AuthError errorState = (AuthError) obj;
            // The type is compared with ==, so equality needs the same ErrorType instance, while
            // the dialog uses equals.
            return Intrinsics.areEqual(this.uiComponent, errorState.uiComponent) && this.type == errorState.type;
        }

        @Override
        public int hashCode() {
            // Combines as uiComponent hash times 31 plus type hash; for example dialog hash 2 and
            // type hash 5 give 2 * 31 + 5 = 67.
            return this.type.hashCode() + (this.uiComponent.hashCode() * 31);
        }

        @Override
        public String toString() {
            return "Error(uiComponent=" + this.uiComponent + ", type=" + this.type + ")";
        }
    }

    public static final class Completed extends AuthState {
        /**
         * Holds no data and does not override equals, so compare against INSTANCE; a new
         * Completed() would not equal it.
         */
        public static final Completed INSTANCE = new Completed();
    }

    public static final class CredibilitySuccess extends AuthState {
        public final Boolean isSignUp;
        public final CredibilityResponseBean responseBean;

        /**
         * Both values may be null: the response bean and the sign-up flag are stored as given with
         * no checks.
         */
        public CredibilitySuccess(CredibilityResponseBean credibilityResponseBean, Boolean bool) {
            this.responseBean = credibilityResponseBean;
            this.isSignUp = bool;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CredibilitySuccess)) {
                return false;
            }
            CredibilitySuccess credibilitySuccess = (CredibilitySuccess) obj;
            return Intrinsics.areEqual(this.responseBean, credibilitySuccess.responseBean) && Intrinsics.areEqual(this.isSignUp, credibilitySuccess.isSignUp);
        }

        @Override
        public int hashCode() {
            CredibilityResponseBean credibilityResponseBean = this.responseBean;
            int signUpHash = 0;
            // Null parts hash to 0; for example a null bean with isSignUp TRUE gives 0 * 31 + 1231
            // = 1231.
            int hashCode = (credibilityResponseBean == null ? 0 : credibilityResponseBean.hashCode()) * 31;
            Boolean bool = this.isSignUp;
            if (bool != null) {
                signUpHash = bool.hashCode();
            }
            return hashCode + signUpHash;
        }

        @Override
        public String toString() {
            CredibilityResponseBean credibilityResponseBean = this.responseBean;
            Boolean bool = this.isSignUp;
            return "CredibilitySuccess(responseBean=" + credibilityResponseBean + ", isSignUp=" + bool + ")";
        }
    }

    public static final class Empty extends AuthState {
        public static final Empty INSTANCE = new Empty();
    }

    public static final class Idle extends AuthState {
        /**
         * Like Completed and Empty, Idle carries no data; check for it by identity with INSTANCE.
         */
        public static final Idle INSTANCE = new Idle();
    }

    public static final class Loading extends AuthState {
        public final ProgressState progressBarState;

        /**
         * The progress state is required and non-null, which keeps hashCode and toString free of
         * null checks.
         */
        public Loading(ProgressState progressState) {
            Intrinsics.checkNotNullParameter(progressState, "progressBarState");
            this.progressBarState = progressState;
        }

        public Loading() {
            // The no-argument Loading starts with the progress bar hidden, so it marks a loading
            // state without showing progress.
            this(ProgressState.Hidden.INSTANCE);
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

        @Override
        public String toString() {
            return "Loading(progressBarState=" + this.progressBarState + ")";
        }
    }

    public static final class BusinessInfoSuccess extends AuthState {
        public final BusinessInformation businessInformation;

        public BusinessInfoSuccess(BusinessInformation businessInformation) {
            // Business information must be non-null; hashCode relies on that.
            Intrinsics.checkNotNullParameter(businessInformation, "businessInformation");
            this.businessInformation = businessInformation;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof BusinessInfoSuccess)) {
                return false;
            }
            return Intrinsics.areEqual(this.businessInformation, ((BusinessInfoSuccess) obj).businessInformation);
        }

        @Override
        public int hashCode() {
            return this.businessInformation.hashCode();
        }

        @Override
        public String toString() {
            return "BusinessInfoSuccess(businessInformation=" + this.businessInformation + ")";
        }
    }
}
