/*
 * Builds the two navigation actions that leave one screen. One leads to a destination that takes a
 * mobile number; the other leads to one that takes an environment, a FortRequest and an optional
 * isFromRepeat flag. Static factories create each action with its required values. Each action
 * then gives an action id from the app resources and a Bundle of arguments, which a NavController
 * can use to navigate. Values live in a private map that the setters can still change, so
 * getArguments reflects the last values set. The "mobileNumber" key matches the key
 * StcPayFragmentArgs reads.
 */
package com.lannotix.fortpaymentsdk.presentation.stc.stc_token;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.lannotix.fortpaymentsdk.R;
import com.lannotix.fortpaymentsdk.domain.model.FortRequest;

import java.io.Serializable;
import java.util.HashMap;

public class RepeatStcFragmentDirections {
  /**
   * The private constructor means this class is used only through its static factories.
   */
  private RepeatStcFragmentDirections() {
  }

  @SuppressWarnings("unchecked")
  public static ActionRepeatStcFragmentToStcPayFragment actionRepeatStcFragmentToStcPayFragment(
      String mobileNumber) {
    // The action's constructor checks for null, so a null mobile number throws here rather than at
    // navigation time.
    return new ActionRepeatStcFragmentToStcPayFragment(mobileNumber);
  }

  @SuppressWarnings("unchecked")
  public static ActionRepeatStcFragmentToStcGenerateOtpFragment actionRepeatStcFragmentToStcGenerateOtpFragment(
      String environment, FortRequest merchantReq) {
    // Both values are checked for null in the action's constructor; isFromRepeat is left unset,
    // which means false.
    return new ActionRepeatStcFragmentToStcGenerateOtpFragment(environment, merchantReq);
  }

  @SuppressWarnings({"unchecked", "WeakerAccess"})
  public static class ActionRepeatStcFragmentToStcPayFragment implements NavDirections {
    // Holds this action's arguments by name. The constructor and setMobileNumber both store only
    // non-null values.
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionRepeatStcFragmentToStcPayFragment(String mobileNumber) {
      if (mobileNumber == null) {
        throw new IllegalArgumentException("Argument \"mobileNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mobileNumber", mobileNumber);
    }

    @SuppressWarnings("unchecked")
    public ActionRepeatStcFragmentToStcPayFragment setMobileNumber(String mobileNumber) {
      if (mobileNumber == null) {
        throw new IllegalArgumentException("Argument \"mobileNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mobileNumber", mobileNumber);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Only keys in the map are written; the constructor always sets this key, so in practice the
      // Bundle always holds the number.
      if (arguments.containsKey("mobileNumber")) {
        String mobileNumber = (String) arguments.get("mobileNumber");
        __result.putString("mobileNumber", mobileNumber);
      }
      return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      // The resource id of the navigation graph action that leads to the destination. equals and
      // hashCode include it.
      return R.id.action_repeatStcFragment_to_stcPayFragment;
    }

    @SuppressWarnings("unchecked")
    public String getMobileNumber() {
      return (String) arguments.get("mobileNumber");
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
      ActionRepeatStcFragmentToStcPayFragment that = (ActionRepeatStcFragmentToStcPayFragment) object;
      if (arguments.containsKey("mobileNumber") != that.arguments.containsKey("mobileNumber")) {
        return false;
      }
      // Value comparison with nulls handled on both sides, after the presence check above.
      if (getMobileNumber() != null ? !getMobileNumber().equals(that.getMobileNumber()) : that.getMobileNumber() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      // For example, a null number gives 31*(31*1+0)+id = 961+id, where id is the action id.
      result = 31 * result + (getMobileNumber() != null ? getMobileNumber().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      return "ActionRepeatStcFragmentToStcPayFragment(actionId=" + getActionId() + "){"
          + "mobileNumber=" + getMobileNumber()
          + "}";
    }
  }

  @SuppressWarnings({"unchecked", "WeakerAccess"})
  public static class ActionRepeatStcFragmentToStcGenerateOtpFragment implements NavDirections {
    // Holds the required environment and merchantReq, and isFromRepeat only after setIsFromRepeat
    // is called.
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionRepeatStcFragmentToStcGenerateOtpFragment(String environment,
        FortRequest merchantReq) {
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
    public ActionRepeatStcFragmentToStcGenerateOtpFragment setEnvironment(String environment) {
      if (environment == null) {
        throw new IllegalArgumentException("Argument \"environment\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("environment", environment);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionRepeatStcFragmentToStcGenerateOtpFragment setMerchantReq(
        FortRequest merchantReq) {
      if (merchantReq == null) {
        throw new IllegalArgumentException("Argument \"merchantReq\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("merchantReq", merchantReq);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionRepeatStcFragmentToStcGenerateOtpFragment setIsFromRepeat(boolean isFromRepeat) {
      this.arguments.put("isFromRepeat", isFromRepeat);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("environment")) {
        String environment = (String) arguments.get("environment");
        __result.putString("environment", environment);
      }
      if (arguments.containsKey("merchantReq")) {
        FortRequest merchantReq = (FortRequest) arguments.get("merchantReq");
        // The same choice between Parcelable and Serializable as in RepeatStcFragmentArgs; a
        // Parcelable type wins when it implements both.
        if (Parcelable.class.isAssignableFrom(FortRequest.class) || merchantReq == null) {
          __result.putParcelable("merchantReq", (Parcelable) Parcelable.class.cast(merchantReq));
        } else if (Serializable.class.isAssignableFrom(FortRequest.class)) {
          __result.putSerializable("merchantReq", (Serializable) Serializable.class.cast(merchantReq));
        } else {
          throw new UnsupportedOperationException(FortRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // The key is always written, using false when it was never set, so the receiving side always
      // finds a value.
      if (arguments.containsKey("isFromRepeat")) {
        boolean isFromRepeat = (boolean) arguments.get("isFromRepeat");
        __result.putBoolean("isFromRepeat", isFromRepeat);
      } else {
        __result.putBoolean("isFromRepeat", false);
      }
      return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.action_repeatStcFragment_to_stcGenerateOtpFragment;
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
    public boolean getIsFromRepeat() {
      // Unset means the default, false, as in getArguments()
      Object isFromRepeat = arguments.get("isFromRepeat");
      return isFromRepeat != null && (boolean) isFromRepeat;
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
      ActionRepeatStcFragmentToStcGenerateOtpFragment that = (ActionRepeatStcFragmentToStcGenerateOtpFragment) object;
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
      // Presence is compared as well as value. An action given setIsFromRepeat(false) is therefore
      // not equal to one never set, even though getArguments produces the same contents for both
      // and hashCode gives both the same result.
      if (arguments.containsKey("isFromRepeat") != that.arguments.containsKey("isFromRepeat")) {
        return false;
      }
      if (getIsFromRepeat() != that.getIsFromRepeat()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getEnvironment() != null ? getEnvironment().hashCode() : 0);
      result = 31 * result + (getMerchantReq() != null ? getMerchantReq().hashCode() : 0);
      // The flag adds 1 or 0. With all other values null, the result is 31*(31*(31*1+0)+0)+1 =
      // 29792 before the action id step, against 29791 when the flag is false.
      result = 31 * result + (getIsFromRepeat() ? 1 : 0);
      // Multiplies the running value by 31 once more and adds the action id. Large values simply
      // wrap around as int arithmetic.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      return "ActionRepeatStcFragmentToStcGenerateOtpFragment(actionId=" + getActionId() + "){"
          + "environment=" + getEnvironment()
          + ", merchantReq=" + getMerchantReq()
          + ", isFromRepeat=" + getIsFromRepeat()
          + "}";
    }
  }
}
