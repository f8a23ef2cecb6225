/*
 * Carries one required navigation argument, a mobile number string, between a Bundle or
 * SavedStateHandle and typed code. fromBundle and fromSavedStateHandle read and validate the value
 * into a private map. toBundle and toSavedStateHandle write it back under the same key. Builder
 * assembles or edits an instance in its own map, which build copies. Every reader and writer uses
 * the key string "mobileNumber", so renaming it in one place breaks the round trip.
 */
package com.lannotix.fortpaymentsdk.presentation.stc.pay;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class StcPayFragmentArgs implements NavArgs {
  /**
   * Argument values keyed by name. Only the constructors and the two static readers fill it,
   * always before the instance is returned, so nothing in this class changes it afterwards.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private StcPayFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private StcPayFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static StcPayFragmentArgs fromBundle(Bundle bundle) {
    StcPayFragmentArgs __result = new StcPayFragmentArgs();
    // Sets the class loader before any value is read, so values that need unmarshalling are
    // resolved with this package's classes.
    bundle.setClassLoader(StcPayFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("mobileNumber")) {
      String mobileNumber;
      mobileNumber = bundle.getString("mobileNumber");
      // A key that is present but holds null is rejected just like a missing key, so every
      // instance made here holds a non-null number.
      if (mobileNumber == null) {
        throw new IllegalArgumentException("Argument \"mobileNumber\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("mobileNumber", mobileNumber);
    } else {
      throw new IllegalArgumentException("Required argument \"mobileNumber\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static StcPayFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    StcPayFragmentArgs __result = new StcPayFragmentArgs();
    String mobileNumber;
    if (savedStateHandle.contains("mobileNumber")) {
      // Unlike fromBundle, the value is taken by a plain cast; a stored value that is not a String
      // fails here with ClassCastException.
      mobileNumber = (String) savedStateHandle.get("mobileNumber");
      if (mobileNumber == null) {
        throw new IllegalArgumentException("Argument \"mobileNumber\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("mobileNumber", mobileNumber);
    } else {
      throw new IllegalArgumentException("Required argument \"mobileNumber\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getMobileNumber() {
    return (String) arguments.get("mobileNumber");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Only keys present in the map are written, so a missing number gives an empty Bundle rather
    // than a null entry.
    if (arguments.containsKey("mobileNumber")) {
      String mobileNumber = (String) arguments.get("mobileNumber");
      __result.putString("mobileNumber", mobileNumber);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("mobileNumber")) {
      String mobileNumber = (String) arguments.get("mobileNumber");
      __result.set("mobileNumber", mobileNumber);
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
    StcPayFragmentArgs that = (StcPayFragmentArgs) object;
    // Presence is compared before the value, so an instance without the key never equals one that
    // holds it.
    if (arguments.containsKey("mobileNumber") != that.arguments.containsKey("mobileNumber")) {
      return false;
    }
    if (getMobileNumber() != null ? !getMobileNumber().equals(that.getMobileNumber()) : that.getMobileNumber() != null) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // Only the value feeds the hash. For example, a null number gives 31*1+0 = 31.
    result = 31 * result + (getMobileNumber() != null ? getMobileNumber().hashCode() : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "StcPayFragmentArgs{"
        + "mobileNumber=" + getMobileNumber()
        + "}";
  }

  @SuppressWarnings({"unchecked", "WeakerAccess"})
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(StcPayFragmentArgs original) {
      // Copies the entries, so edits made through this builder leave original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(String mobileNumber) {
      if (mobileNumber == null) {
        throw new IllegalArgumentException("Argument \"mobileNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mobileNumber", mobileNumber);
    }

    @SuppressWarnings("unchecked")
    public StcPayFragmentArgs build() {
      // The private constructor copies this map, so later setter calls on the builder do not alter
      // an instance that was already built.
      StcPayFragmentArgs result = new StcPayFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setMobileNumber(String mobileNumber) {
      if (mobileNumber == null) {
        throw new IllegalArgumentException("Argument \"mobileNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mobileNumber", mobileNumber);
      return this;
    }

    @SuppressWarnings("unchecked")
    public String getMobileNumber() {
      return (String) arguments.get("mobileNumber");
    }
  }
}
