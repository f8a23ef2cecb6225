package app.email;

import java.util.Objects;

/**
 * Base of the action states; Idle is one shared instance, so compare it by identity or instanceof.
 */
public abstract class ActionState {

    public static final class Idle extends ActionState {
        public static final ActionState.Idle INSTANCE = new ActionState.Idle();
    }

    public static final class SendEmail extends ActionState {

        public final String email;

        public final String packageName;

        public SendEmail(String email, String packageName) {
            this.email = email;
            this.packageName = packageName;
        }

        @Override
        public final String toString() {
            return "SendEmail(email=" + email + ", packageName=" + packageName + ")";
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ActionState.SendEmail)) {
                return false;
            }
            ActionState.SendEmail other = (ActionState.SendEmail) o;
            if (!Objects.equals(email, other.email)) {
                return false;
            }
            if (!Objects.equals(packageName, other.packageName)) {
                return false;
            }
            return true;
        }

        /**
         * Matches equals on both fields: hash = email.hashCode() * 31 + packageName.hashCode().
         * Both fields must be non-null here.
         */
        @Override
        public final int hashCode() {
            int result = email.hashCode() * 31;
            return packageName.hashCode() + result;
        }
    }
}
