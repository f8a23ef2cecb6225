/*
 * Exposes the fragment_account_info views as final typed fields. These include name, email and
 * phone-number EditTexts, gender and birthdate TextViews, a CountryCodePicker, a confirm Button,
 * labels, and a title bar with its text. The static inflate overloads all reach
 * ViewDataBinding.inflateInternal with R.layout.fragment_account_info. The bind overloads reach
 * ViewDataBinding.bind with the same id, and the result is cast to this abstract type.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.rilixtech.widget.countrycodepicker.CountryCodePicker;
import com.ixvadex.barista.R;

public abstract class FragmentAccountInfoBinding extends ViewDataBinding {

  @NonNull
  public final TextView birthdateField;

  /**
   * The only view here from a library outside the Android and AndroidX packages, so code touching
   * ccp relies on that library's API.
   */
  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EditText emailField;

  /**
   * genderField and birthdateField are TextViews, not EditTexts, so they take no typed input by
   * default.
   */
  @NonNull
  public final TextView genderField;

  @NonNull
  public final EditText nameField;

  /**
   * phoneField is a ConstraintLayout, not an input. The typed number is read from phoneNumberField
   * instead.
   */
  @NonNull
  public final ConstraintLayout phoneField;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final EditText phoneNumberField;

  @NonNull
  public final TextView textViewFullName;

  @NonNull
  public final TextView textViewMobile;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Assigns each view once; because the fields are final, the same view objects stay in place for
   * the binding's whole life.
   */
  public FragmentAccountInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView birthdateField, CountryCodePicker ccp, Button confirmButton, EditText emailField,
      TextView genderField, EditText nameField, ConstraintLayout phoneField, LinearLayout phoneLayout,
      EditText phoneNumberField, TextView textViewFullName, TextView textViewMobile,
      RelativeLayout titleLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.birthdateField = birthdateField;
    this.ccp = ccp;
    this.confirmButton = confirmButton;
    this.emailField = emailField;
    this.genderField = genderField;
    this.nameField = nameField;
    this.phoneField = phoneField;
    this.phoneLayout = phoneLayout;
    this.phoneNumberField = phoneNumberField;
    this.textViewFullName = textViewFullName;
    this.textViewMobile = textViewMobile;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  @NonNull
  public static FragmentAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes a null component to the four-argument overload; the parent only provides layout
    // parameters unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static FragmentAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentAccountInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_account_info,
        root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // This null selects the (LayoutInflater, Object) overload, because no (LayoutInflater,
    // ViewGroup) one exists. The result has no parent and is not attached.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentAccountInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_account_info,
        null, false, component);
  }

  @NonNull
  public static FragmentAccountInfoBinding bind(@NonNull View view) {
    // Call only with a view inflated from fragment_account_info, or the cast below fails.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static FragmentAccountInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAccountInfoBinding)bind(component, view, R.layout.fragment_account_info);
  }
}
