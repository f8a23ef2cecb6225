/*
 * Describes the navigation action from the STC OTP generation screen to the STC pay screen, with
 * the mobile number as its only argument. The action can only be created through the static
 * factory because its constructor is private. A NavController reads getActionId and getArguments
 * from it to perform the move.
 */
package com.lannotix.fortpaymentsdk.presentation.stc.generate_otp;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.lannotix.fortpaymentsdk.R;

import java.util.HashMap;

@SuppressWarnings("unused")
public class StcGenerateOtpFragmentDirections {
    /**
     * Private, so the class serves only as a holder for the static factory and the action type.
     */
    private StcGenerateOtpFragmentDirections() {
    }

    @NonNull
    public static ActionStcGenerateOtpFragmentToStcPayFragment actionStcGenerateOtpFragmentToStcPayFragment(
            @NonNull String mobileNumber) {
        return new ActionStcGenerateOtpFragmentToStcPayFragment(mobileNumber);
    }

    @SuppressWarnings("unused")
    public static class ActionStcGenerateOtpFragmentToStcPayFragment implements NavDirections {
        /**
         * Holds "mobileNumber" as its only key. The constructor and the setter both reject null,
         * so the stored value is always a non-null string.
         */
        private final HashMap arguments = new HashMap();

        private ActionStcGenerateOtpFragmentToStcPayFragment(@NonNull String mobileNumber) {
            if (mobileNumber == null) {
                throw new IllegalArgumentException("Argument \"mobileNumber\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("mobileNumber", mobileNumber);
        }

        /**
         * Replaces the number and returns this, so a caller can adjust the action before passing
         * it to navigation.
         */
        @NonNull
        public ActionStcGenerateOtpFragmentToStcPayFragment setMobileNumber(
                @NonNull String mobileNumber) {
            if (mobileNumber == null) {
                throw new IllegalArgumentException("Argument \"mobileNumber\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("mobileNumber", mobileNumber);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("mobileNumber")) {
                String mobileNumber = (String) arguments.get("mobileNumber");
                __result.putString("mobileNumber", mobileNumber);
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            // Resource id of the navigation-graph action this object stands for; equals and
            // hashCode both include it.
            return R.id.action_stcGenerateOtpFragment_to_stcPayFragment;
        }

        @SuppressWarnings("unused")
        @SuppressLint("NullabilityAnnotation")
        @NonNull
        public String getMobileNumber() {
            return (String) arguments.get("mobileNumber");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionStcGenerateOtpFragmentToStcPayFragment that = (ActionStcGenerateOtpFragmentToStcPayFragment) object;
            if (arguments.containsKey("mobileNumber") != that.arguments.containsKey("mobileNumber")) {
                return false;
            }
            if (getMobileNumber() != null ? !getMobileNumber().equals(that.getMobileNumber()) : that.getMobileNumber() != null) {
                return false;
            }
            // Two actions are equal only when they carry the same mobile number and the same
            // action id.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getMobileNumber() != null ? getMobileNumber().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionStcGenerateOtpFragmentToStcPayFragment(actionId=" + getActionId() + "){"
                    + "mobileNumber=" + getMobileNumber()
                    + "}";
        }
    }
}
