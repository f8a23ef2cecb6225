package app.presentation.settings;

import androidx.fragment.app.FragmentActivity;

import com.dravirel.module.feature_authentication.domain.model.request.UserDetailRequest;

/**
 * Events with no data are shared singletons without equals overrides, so compare them by identity.
 */
public abstract class SettingsEvent {

    public static final class Idle extends SettingsEvent {
        public static final Idle INSTANCE = new Idle();
    }

    public static final class Submit extends SettingsEvent {
        public static final Submit INSTANCE = new Submit();
    }


    public static final class Refresh extends SettingsEvent {
        public static final Refresh INSTANCE = new Refresh();
    }
    
    /**
     * Two of these are equal when their requests are equal, and hashCode requires a non-null
     * request.
     */
    public static final class CallUserDetails extends SettingsEvent {
        public final UserDetailRequest request;

        public CallUserDetails(UserDetailRequest request) {
            this.request = request;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CallUserDetails)) {
                return false;
            }
            CallUserDetails callUserDetails = (CallUserDetails) other;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.request, callUserDetails.request)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.request.hashCode();
        }

        @Override
        public final String toString() {
            return "CallUserDetails(request=" + this.request + ")";
        }
    }

    /**
     * Equality relies on the held activity's own equals, and the event keeps that activity
     * reachable for as long as the event is held.
     */
    public static final class TriggerRebirth extends SettingsEvent {
        public final FragmentActivity fragmentActivity;

        public TriggerRebirth(FragmentActivity fragmentActivity) {
            this.fragmentActivity = fragmentActivity;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TriggerRebirth)) {
                return false;
            }
            TriggerRebirth triggerRebirth = (TriggerRebirth) other;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.fragmentActivity, triggerRebirth.fragmentActivity)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.fragmentActivity.hashCode();
        }

        @Override
        public final String toString() {
            return "TriggerRebirth(fragmentActivity=" + this.fragmentActivity + ")";
        }
    }
}
