/*
 * Defines the events the auth flow sends, each a small immutable class with value-based equals,
 * hashCode and toString: a business lookup keyed by user ID, a credibility check flagged as
 * sign-up or not, and verification of a signed-in Firebase user.
 */
package auth.activity;

import com.google.firebase.auth.FirebaseUser;

import kotlin.jvm.internal.Intrinsics;

public abstract class AuthEvent {

    public static final class BusinessCall extends AuthEvent {
        public final String userId;

        public BusinessCall(String userId) {
            // A null user ID fails here, which lets hashCode call userId.hashCode() without a null
            // check.
            Intrinsics.checkNotNullParameter(userId, "userId");
            this.userId = userId;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof BusinessCall)) {
                return false;
            }
            return Intrinsics.areEqual(this.userId, ((BusinessCall) obj).userId);
        }

        @Override
        public int hashCode() {
            return this.userId.hashCode();
        }

        @Override
        public String toString() {
            // The string form is labeled CallBusiness rather than the class name, so logs show
            // that label.
            return "CallBusiness(userId=" + this.userId + ")";
        }
    }

    public static final class CheckCredibility extends AuthEvent {
        public final Boolean isSignUp;

        /**
         * The no-argument form means not a sign-up: isSignUp defaults to Boolean.FALSE rather than
         * null.
         */
        public CheckCredibility() {
            this(Boolean.FALSE);
        }

        /**
         * isSignUp is a nullable Boolean, so null, TRUE and FALSE give three distinct events.
         */
        public CheckCredibility(Boolean isSignUp) {
            this.isSignUp = isSignUp;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CheckCredibility)) {
                return false;
            }
            return Intrinsics.areEqual(this.isSignUp, ((CheckCredibility) obj).isSignUp);
        }

        @Override
        public int hashCode() {
            Boolean bool = this.isSignUp;
            // A null flag hashes to 0, matching how equals treats two null flags as equal.
            if (bool == null) {
                return 0;
            }
            return bool.hashCode();
        }

        @Override
        public String toString() {
            return "CallCheckCredibility(isSignUp=" + this.isSignUp + ")";
        }
    }

    public static final class VerifyUser extends AuthEvent {
        public final FirebaseUser user;

        public VerifyUser(FirebaseUser firebaseUser) {
            this.user = firebaseUser;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof VerifyUser)) {
                return false;
            }
            // Two VerifyUser events are equal when their FirebaseUser objects are equal by that
            // class's equals.
            return Intrinsics.areEqual(this.user, ((VerifyUser) obj).user);
        }

        @Override
        public int hashCode() {
            return this.user.hashCode();
        }

        @Override
        public String toString() {
            return "VerifyUser(user=" + this.user + ")";
        }
    }
}
