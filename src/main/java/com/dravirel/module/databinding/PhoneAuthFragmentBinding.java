/*
 * Declares the typed binding for phone_auth_fragment: a country code picker, the phone number
 * input and its layout, two labels, the root ConstraintLayout and the verify button, all set once
 * through the constructor. A PhoneAuthFragment callback sits in a protected field, which the
 * concrete subclass writes through setCallback and any caller can read back with getCallback.
 * Instances come from the two inflate methods, which build a new tree for the layout with the
 * default component.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravirel.module.feature_authentication.presentation.phone_auth.phone.PhoneAuthFragment;
import com.google.android.material.button.MaterialButton;
import com.ixvadex.barista.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

/**
 * Typed access to phone_auth_fragment: the country picker, the number field and the verify button.
 */
public abstract class PhoneAuthFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView labelPhone;

  @NonNull
  public final TextInputEditText phoneTie;

  @NonNull
  public final TextInputLayout phoneTil;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialButton verifyPhoneBtn;

  /**
   * Null until setCallback is called; getCallback returns whatever was last set, including null.
   */
  @Nullable
  protected PhoneAuthFragment mCallback;

  protected PhoneAuthFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, CountryCodePicker ccp,
      TextView label, TextView labelPhone, TextInputEditText phoneTie, TextInputLayout phoneTil, ConstraintLayout rootLayout,
      MaterialButton verifyPhoneBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ccp = ccp;
    this.label = label;
    this.labelPhone = labelPhone;
    this.phoneTie = phoneTie;
    this.phoneTil = phoneTil;
    this.rootLayout = rootLayout;
    this.verifyPhoneBtn = verifyPhoneBtn;
  }

  @Nullable
  public PhoneAuthFragment getCallback() {
    return mCallback;
  }

  /**
   * Abstract here, so the concrete binding decides how the stored callback reaches the views.
   */
  public abstract void setCallback(@Nullable PhoneAuthFragment callback);

  @NonNull
  public static PhoneAuthFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<PhoneAuthFragmentBinding>inflateInternal(inflater, R.layout.phone_auth_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PhoneAuthFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, which leaves placement to the caller.
    return inflate(inflater, null, false);
  }
}
