/*
 * Carries the navigation arguments for the STC OTP generation screen: an environment string, a
 * merchant FortRequest and an isFromRepeat flag. All values live in one untyped map keyed by
 * argument name. fromBundle and fromSavedStateHandle fill that map from incoming state, reject a
 * missing or null environment or merchantReq, and default isFromRepeat to false; toBundle and
 * toSavedStateHandle write it back out. The nested Builder assembles the same map for callers and
 * copies it into a new instance on build, and equals, hashCode and toString all read through the
 * getters.
 */
package com.lannotix.fortpaymentsdk.presentation.stc.generate_otp;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.lannotix.fortpaymentsdk.domain.model.FortRequest;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("unused")
@SuppressLint("VisibleForTests")
public class StcGenerateOtpFragmentArgs implements NavArgs {
    /**
     * Maps argument name to value under the keys "environment", "merchantReq" and "isFromRepeat".
     * It is filled only by the constructors and the static factories, so no public method changes
     * it once an instance is returned.
     */
    private final HashMap arguments;

    private StcGenerateOtpFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the builder's map, so Builder setters called later do not alter an instance that has
     * already been built.
     */
    private StcGenerateOtpFragmentArgs(@NonNull HashMap argumentsMap) {
        this.arguments = new HashMap();
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unused")
    @NonNull
    public static StcGenerateOtpFragmentArgs fromBundle(@NonNull Bundle bundle) {
        StcGenerateOtpFragmentArgs __result = new StcGenerateOtpFragmentArgs();
        // Points the bundle at this class's loader so it can find the FortRequest class when it
        // unmarshals the merchantReq value.
        bundle.setClassLoader(StcGenerateOtpFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("environment")) {
            String environment;
            environment = bundle.getString("environment");
            if (environment == null) {
                throw new IllegalArgumentException("Argument \"environment\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("environment", environment);
        } else {
            throw new IllegalArgumentException("Required argument \"environment\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("merchantReq")) {
            FortRequest merchantReq;
            // The test is on the FortRequest class, not on the value, so whether this throws
            // depends only on how FortRequest is declared; when it passes, bundle.get returns the
            // stored object, which is then cast.
            if (Parcelable.class.isAssignableFrom(FortRequest.class) ||
                    Serializable.class.isAssignableFrom(FortRequest.class)) {
                merchantReq = (FortRequest) bundle.get("merchantReq");
            } else {
                throw new UnsupportedOperationException(FortRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            if (merchantReq == null) {
                throw new IllegalArgumentException("Argument \"merchantReq\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("merchantReq", merchantReq);
        } else {
            throw new IllegalArgumentException("Required argument \"merchantReq\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("isFromRepeat")) {
            boolean isFromRepeat;
            // Reached only when the key exists; an absent key takes the else branch and stores
            // false instead.
            isFromRepeat = bundle.getBoolean("isFromRepeat");
            __result.arguments.put("isFromRepeat", isFromRepeat);
        } else {
            __result.arguments.put("isFromRepeat", false);
        }
        return __result;
    }

    @NonNull
    public static StcGenerateOtpFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        StcGenerateOtpFragmentArgs __result = new StcGenerateOtpFragmentArgs();
        if (savedStateHandle.contains("environment")) {
            String environment;
            environment = savedStateHandle.get("environment");
            if (environment == null) {
                throw new IllegalArgumentException("Argument \"environment\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("environment", environment);
        } else {
            throw new IllegalArgumentException("Required argument \"environment\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("merchantReq")) {
            FortRequest merchantReq;
            merchantReq = savedStateHandle.get("merchantReq");
            if (merchantReq == null) {
                throw new IllegalArgumentException("Argument \"merchantReq\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("merchantReq", merchantReq);
        } else {
            throw new IllegalArgumentException("Required argument \"merchantReq\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("isFromRepeat")) {
            boolean isFromRepeat;
            isFromRepeat = savedStateHandle.get("isFromRepeat");
            __result.arguments.put("isFromRepeat", isFromRepeat);
        } else {
            __result.arguments.put("isFromRepeat", false);
        }
        return __result;
    }

    @SuppressWarnings("unused")
    @SuppressLint("NullabilityAnnotation")
    @Nullable
    public String getEnvironment() {
        // Returns whatever is stored under "environment"; fromBundle, fromSavedStateHandle and the
        // Builder's setters only ever store a non-null string there.
        return (String) arguments.get("environment");
    }

    @SuppressWarnings("unused")
    @SuppressLint("NullabilityAnnotation")
    @NonNull
    public FortRequest getMerchantReq() {
        return (FortRequest) arguments.get("merchantReq");
    }

    @SuppressWarnings("unused")
    @SuppressLint("NullabilityAnnotation")
    public boolean getIsFromRepeat() {
        // Casts and unboxes the stored Boolean; fromBundle and fromSavedStateHandle store false
        // here when the incoming state lacks the key.
        return (boolean) arguments.get("isFromRepeat");
    }

    @SuppressWarnings("unused")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("environment")) {
            String environment = (String) arguments.get("environment");
            __result.putString("environment", environment);
        }
        if (arguments.containsKey("merchantReq")) {
            FortRequest merchantReq = (FortRequest) arguments.get("merchantReq");
            // Uses putParcelable when FortRequest is Parcelable, and also for a null value, since
            // a null needs no type; otherwise it falls back to putSerializable, matching the two
            // types fromBundle accepts.
            if (Parcelable.class.isAssignableFrom(FortRequest.class) || merchantReq == null) {
                __result.putParcelable("merchantReq", (Parcelable) Parcelable.class.cast(merchantReq));
            } else if (Serializable.class.isAssignableFrom(FortRequest.class)) {
                __result.putSerializable("merchantReq", (Serializable) Serializable.class.cast(merchantReq));
            } else {
                throw new UnsupportedOperationException(FortRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("isFromRepeat")) {
            boolean isFromRepeat = (boolean) arguments.get("isFromRepeat");
            __result.putBoolean("isFromRepeat", isFromRepeat);
        } else {
            __result.putBoolean("isFromRepeat", false);
        }
        return __result;
    }

    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("environment")) {
            String environment = (String) arguments.get("environment");
            __result.set("environment", environment);
        }
        if (arguments.containsKey("merchantReq")) {
            FortRequest merchantReq = (FortRequest) arguments.get("merchantReq");
            if (Parcelable.class.isAssignableFrom(FortRequest.class) || merchantReq == null) {
                __result.set("merchantReq", (Parcelable) Parcelable.class.cast(merchantReq));
            } else if (Serializable.class.isAssignableFrom(FortRequest.class)) {
                __result.set("merchantReq", (Serializable) Serializable.class.cast(merchantReq));
            } else {
                throw new UnsupportedOperationException(FortRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("isFromRepeat")) {
            boolean isFromRepeat = (boolean) arguments.get("isFromRepeat");
            __result.set("isFromRepeat", isFromRepeat);
        } else {
            __result.set("isFromRepeat", false);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        StcGenerateOtpFragmentArgs that = (StcGenerateOtpFragmentArgs) object;
        // For each argument, key presence is compared before the value, so an instance lacking a
        // key is unequal to one that holds it.
        if (arguments.containsKey("environment") != that.arguments.containsKey("environment")) {
            return false;
        }
        if (getEnvironment() != null ? !getEnvironment().equals(that.getEnvironment()) : that.getEnvironment() != null) {
            return false;
        }
        if (arguments.containsKey("merchantReq") != that.arguments.containsKey("merchantReq")) {
            return false;
        }
        if (getMerchantReq() != null ? !getMerchantReq().equals(that.getMerchantReq()) : that.getMerchantReq() != null) {
            return false;
        }
        if (arguments.containsKey("isFromRepeat") != that.arguments.containsKey("isFromRepeat")) {
            return false;
        }
        if (getIsFromRepeat() != that.getIsFromRepeat()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Combines the three values with the usual 31-multiplier scheme and uses 0 for a null
        // field, so equal instances give equal hashes. For example, environment null, merchantReq
        // null and isFromRepeat true give 31*(31*(31*1+0)+0)+1 = 29792.
        result = 31 * result + (getEnvironment() != null ? getEnvironment().hashCode() : 0);
        result = 31 * result + (getMerchantReq() != null ? getMerchantReq().hashCode() : 0);
        result = 31 * result + (getIsFromRepeat() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "StcGenerateOtpFragmentArgs{"
                + "environment=" + getEnvironment()
                + ", merchantReq=" + getMerchantReq()
                + ", isFromRepeat=" + getIsFromRepeat()
                + "}";
    }

    /**
     * Mutable helper that gathers argument values before build(); it starts either from an
     * existing instance or from the two required values.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Copies the original's map, so edits made through this builder leave the original
         * instance unchanged.
         */
        public Builder(StcGenerateOtpFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        /**
         * Rejects a null for either required value before storing it. isFromRepeat is not stored
         * here, so only setIsFromRepeat puts a value under that key.
         */
        public Builder(@Nullable String environment, @NonNull FortRequest merchantReq) {
            if (environment == null) {
                throw new IllegalArgumentException("Argument \"environment\" is marked as non-null but was passed a null value.");
            }
            arguments.put("environment", environment);
            if (merchantReq == null) {
                throw new IllegalArgumentException("Argument \"merchantReq\" is marked as non-null but was passed a null value.");
            }
            arguments.put("merchantReq", merchantReq);
        }

        @NonNull
        public StcGenerateOtpFragmentArgs build() {
            // The private constructor copies the map, so the builder can still be changed and
            // reused after build without affecting the returned instance.
            StcGenerateOtpFragmentArgs result = new StcGenerateOtpFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setEnvironment(@Nullable String environment) {
            if (environment == null) {
                throw new IllegalArgumentException("Argument \"environment\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("environment", environment);
            return this;
        }

        @NonNull
        public Builder setMerchantReq(@NonNull FortRequest merchantReq) {
            if (merchantReq == null) {
                throw new IllegalArgumentException("Argument \"merchantReq\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("merchantReq", merchantReq);
            return this;
        }

        @SuppressWarnings("unused")
        @NonNull
        public Builder setIsFromRepeat(boolean isFromRepeat) {
            this.arguments.put("isFromRepeat", isFromRepeat);
            return this;
        }

        @SuppressWarnings("unused")
        @SuppressLint("NullabilityAnnotation")
        @Nullable
        public String getEnvironment() {
            // Reads the builder's own map, so the result reflects the setters called so far rather
            // than any built instance.
            return (String) arguments.get("environment");
        }

        @SuppressWarnings("unused")
        @SuppressLint("NullabilityAnnotation")
        @NonNull
        public FortRequest getMerchantReq() {
            return (FortRequest) arguments.get("merchantReq");
        }

        @SuppressWarnings("unused")
        @SuppressLint("NullabilityAnnotation")
        public boolean getIsFromRepeat() {
            return (boolean) arguments.get("isFromRepeat");
        }
    }
}
