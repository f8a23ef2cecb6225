/*
 * Holds typed references to twelve parts of user_info_fragment. They are three EditTexts, a
 * CountryCodePicker, two CheckBoxes, a Button, a TextView, three LinearLayouts and the binding of
 * an included progress layout. A concrete subclass passes them to the constructor, which stores
 * each in a final field, so the set is fixed for the binding's life. inflate builds the layout and
 * binding in one step, and bind wraps a view already inflated from it. Both use the default
 * DataBindingComponent.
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
 * Typed access to user_info_fragment: the views its screen reads.
 */
public abstract class UserInfoFragmentBinding extends ViewDataBinding {
  /**
   * A widget from the rilixtech countrycodepicker library rather than a platform view, so its
   * methods come from that library.
   */
  @NonNull
  public final com.rilixtech.widget.countrycodepicker.CountryCodePicker ccp;

  @NonNull
  public final android.widget.CheckBox checkbox;

  @NonNull
  public final android.widget.Button confirmButton;

  @NonNull
  public final android.widget.EditText emailField;

  @NonNull
  public final android.widget.EditText nameField;

  @NonNull
  public final android.widget.CheckBox optInCheck;

  @NonNull
  public final android.widget.LinearLayout optInLayout;

  /**
   * A LinearLayout container that holds no text itself; the phone text field is phoneNumberField.
   */
  @NonNull
  public final android.widget.LinearLayout phoneField;

  @NonNull
  public final android.widget.EditText phoneNumberField;

  /**
   * This is the binding of an included layout, not a view, so its views are reached through that
   * binding's own fields or getRoot.
   */
  @NonNull
  public final ProgressLayoutBinding progressBar;

  @NonNull
  public final android.widget.LinearLayout termsLayout;

  @NonNull
  public final android.widget.TextView termsText;

  protected UserInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.rilixtech.widget.countrycodepicker.CountryCodePicker ccp, android.widget.CheckBox checkbox, android.widget.Button confirmButton, android.widget.EditText emailField, android.widget.EditText nameField, android.widget.CheckBox optInCheck, android.widget.LinearLayout optInLayout, android.widget.LinearLayout phoneField, android.widget.EditText phoneNumberField, ProgressLayoutBinding progressBar, android.widget.LinearLayout termsLayout, android.widget.TextView termsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ccp = ccp;
    this.checkbox = checkbox;
    this.confirmButton = confirmButton;
    this.emailField = emailField;
    this.nameField = nameField;
    this.optInCheck = optInCheck;
    this.optInLayout = optInLayout;
    this.phoneField = phoneField;
    this.phoneNumberField = phoneNumberField;
    this.progressBar = progressBar;
    this.termsLayout = termsLayout;
    this.termsText = termsText;
  }

  @NonNull
  public static UserInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<UserInfoFragmentBinding>inflateInternal(inflater, R.layout.user_info_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoFragmentBinding bind(@NonNull View view) {
    return (UserInfoFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.user_info_fragment);
  }
}
