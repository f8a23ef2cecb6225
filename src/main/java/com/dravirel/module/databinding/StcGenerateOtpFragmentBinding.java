/*
 * Holds typed references to five views of stc_generate_otp_fragment, so a screen can read and
 * change them without id lookups. A concrete subclass passes the views to the constructor, which
 * stores them in final fields. inflate and bind create that subclass through the data binding
 * library with the default DataBindingComponent. The field types are fixed here, so each view in
 * the layout must be of the declared type or a subclass of it.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvadex.barista.R;

/**
 * Typed access to stc_generate_otp_fragment: the views its screen reads.
 */
public abstract class StcGenerateOtpFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnContinue;

  @NonNull
  public final android.widget.TextView etMobileNumber;

  @NonNull
  public final android.widget.LinearLayout loadingContainer;

  /**
   * Typed as EditText, so its text can be read and set straight from this field.
   */
  @NonNull
  public final android.widget.EditText mobileTextInputLayout;

  /**
   * Typed only as View, so code that needs a particular widget must cast it.
   */
  @NonNull
  public final android.view.View run;

  protected StcGenerateOtpFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnContinue, android.widget.TextView etMobileNumber, android.widget.LinearLayout loadingContainer, android.widget.EditText mobileTextInputLayout, android.view.View run) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.etMobileNumber = etMobileNumber;
    this.loadingContainer = loadingContainer;
    this.mobileTextInputLayout = mobileTextInputLayout;
    this.run = run;
  }

  @NonNull
  public static StcGenerateOtpFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<StcGenerateOtpFragmentBinding>inflateInternal(inflater, R.layout.stc_generate_otp_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StcGenerateOtpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StcGenerateOtpFragmentBinding bind(@NonNull View view) {
    return (StcGenerateOtpFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.stc_generate_otp_fragment);
  }
}
