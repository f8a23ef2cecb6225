/*
 * Carries two required navigation arguments, an environment string and a FortRequest, between a
 * Bundle or SavedStateHandle and typed code. The readers check the keys in a fixed order,
 * environment first, so a missing environment is reported even when merchantReq is also absent.
 * The writers choose between the Parcelable and Serializable forms for the request by testing at
 * run time which interface FortRequest implements. Builder assembles instances in its own map,
 * which build copies. The getters return the stored references, not copies.
 */
package com.lannotix.fortpaymentsdk.presentation.stc.stc_token;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.lannotix.fortpaymentsdk.domain.model.FortRequest;

import java.io.Serializable;
import java.util.HashMap;

public class RepeatStcFragmentArgs implements NavArgs {
  /**
   * Argument values keyed by name. It is filled only in the constructors and readers, before the
   * instance is returned.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private RepeatStcFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private RepeatStcFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static RepeatStcFragmentArgs fromBundle(Bundle bundle) {
    RepeatStcFragmentArgs __result = new RepeatStcFragmentArgs();
    // Set before reading, so a FortRequest stored in parcelled form is rebuilt with a loader that
    // can see this package's classes.
    bundle.setClassLoader(RepeatStcFragmentArgs.class.getClassLoader());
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
      // The test is on the class, not the value, so it gives the same answer on every call. If
      // FortRequest implements neither interface, every read of a present key throws
      // UnsupportedOperationException before the null check is reached.
      if (Parcelable.class.isAssignableFrom(FortRequest.class) || Serializable.class.isAssignableFrom(FortRequest.class)) {
        // bundle.get returns the stored object in whichever of the two forms it was written, so
        // one cast covers both.
        merchantReq = (FortRequest) bundle.get("merchantReq");
      } else {
        throw new UnsupportedOperationException(FortRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A present but null request is rejected like a missing one, so both fields of a returned
      // instance are non-null.
      if (merchantReq == null) {
        throw new IllegalArgumentException("Argument \"merchantReq\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("merchantReq", merchantReq);
    } else {
      throw new IllegalArgumentException("Required argument \"merchantReq\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static RepeatStcFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    RepeatStcFragmentArgs __result = new RepeatStcFragmentArgs();
    String environment;
    FortRequest merchantReq;
    if (savedStateHandle.contains("environment")) {
      environment = (String) savedStateHandle.get("environment");
      if (environment == null) {
        throw new IllegalArgumentException("Argument \"environment\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("environment", environment);
    } else {
      throw new IllegalArgumentException("Required argument \"environment\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("merchantReq")) {
      // No interface test on this path; the value is cast directly, and a value of another type
      // fails with ClassCastException.
      merchantReq = (FortRequest) savedStateHandle.get("merchantReq");
      if (merchantReq == null) {
        throw new IllegalArgumentException("Argument \"merchantReq\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("merchantReq", merchantReq);
    } else {
      throw new IllegalArgumentException("Required argument \"merchantReq\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getEnvironment() {
    return (String) arguments.get("environment");
  }

  @SuppressWarnings("unchecked")
  public FortRequest getMerchantReq() {
    return (FortRequest) arguments.get("merchantReq");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("environment")) {
      String environment = (String) arguments.get("environment");
      __result.putString("environment", environment);
    }
    if (arguments.containsKey("merchantReq")) {
      FortRequest merchantReq = (FortRequest) arguments.get("merchantReq");
      // A Parcelable FortRequest takes this branch even if it is also Serializable. A null value
      // also takes it, because Parcelable.class.cast(null) returns null without checking the type.
      if (Parcelable.class.isAssignableFrom(FortRequest.class) || merchantReq == null) {
        __result.putParcelable("merchantReq", (Parcelable) Parcelable.class.cast(merchantReq));
      } else if (Serializable.class.isAssignableFrom(FortRequest.class)) {
        __result.putSerializable("merchantReq", (Serializable) Serializable.class.cast(merchantReq));
      } else {
        throw new UnsupportedOperationException(FortRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("environment")) {
      String environment = (String) arguments.get("environment");
      __result.set("environment", environment);
    }
    if (arguments.containsKey("merchantReq")) {
      FortRequest merchantReq = (FortRequest) arguments.get("merchantReq");
      // Same choice of form as in toBundle; SavedStateHandle.set accepts either form under the
      // same key.
      if (Parcelable.class.isAssignableFrom(FortRequest.class) || merchantReq == null) {
        __result.set("merchantReq", (Parcelable) Parcelable.class.cast(merchantReq));
      } else if (Serializable.class.isAssignableFrom(FortRequest.class)) {
        __result.set("merchantReq", (Serializable) Serializable.class.cast(merchantReq));
      } else {
        throw new UnsupportedOperationException(FortRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    RepeatStcFragmentArgs that = (RepeatStcFragmentArgs) object;
    // Each key is checked for presence first and then for value, environment before merchantReq;
    // the first mismatch returns false.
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
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // Combines both values in a fixed order. With environment hash e and request hash r the result
    // is 31*(31*1+e)+r = 961+31e+r; when both are null it is 961.
    result = 31 * result + (getEnvironment() != null ? getEnvironment().hashCode() : 0);
    result = 31 * result + (getMerchantReq() != null ? getMerchantReq().hashCode() : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "RepeatStcFragmentArgs{"
        + "environment=" + getEnvironment()
        + ", merchantReq=" + getMerchantReq()
        + "}";
  }

  @SuppressWarnings({"unchecked", "WeakerAccess"})
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(RepeatStcFragmentArgs original) {
      // Copies the entries, so the original instance is not affected by the builder's setters.
      this.arguments.putAll(original.arguments);
    }

    // Both values are required, so every builder made this way starts with both keys and builds a
    // complete instance.
    @SuppressWarnings("unchecked")
    public Builder(String environment, FortRequest merchantReq) {
      if (environment == null) {
        throw new IllegalArgumentException("Argument \"environment\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("environment", environment);
      if (merchantReq == null) {
        throw new IllegalArgumentException("Argument \"merchantReq\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("merchantReq", merchantReq);
    }

    @SuppressWarnings("unchecked")
    public RepeatStcFragmentArgs build() {
      // The constructor copies the map, so setter calls made after build do not reach the built
      // instance.
      RepeatStcFragmentArgs result = new RepeatStcFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setEnvironment(String environment) {
      // Setters reject null, keeping the same non-null rule that the readers enforce.
      if (environment == null) {
        throw new IllegalArgumentException("Argument \"environment\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("environment", environment);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Builder setMerchantReq(FortRequest merchantReq) {
      if (merchantReq == null) {
        throw new IllegalArgumentException("Argument \"merchantReq\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("merchantReq", merchantReq);
      return this;
    }

    @SuppressWarnings("unchecked")
    public String getEnvironment() {
      return (String) arguments.get("environment");
    }

    @SuppressWarnings("unchecked")
    public FortRequest getMerchantReq() {
      return (FortRequest) arguments.get("merchantReq");
    }
  }
}
