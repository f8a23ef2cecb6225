/*
 * Exposes the fragment_business_information views as final typed fields. These include two
 * RadioButtons with a RadioGroup, EditTexts for a business id and name, an agreement CheckBox,
 * confirm and skip Buttons, an image, a RelativeLayout, and title and subtitle TextViews. The
 * static inflate overloads end at ViewDataBinding.inflateInternal with
 * R.layout.fragment_business_information. The bind overloads end at ViewDataBinding.bind with that
 * id, and each result is cast to this abstract type.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixvadex.barista.R;

public abstract class FragmentBusinessInformationBinding extends ViewDataBinding {

  /**
   * businessId and personalId are RadioButtons and businessInfoRg is a RadioGroup. All three are
   * exposed separately, so callers can read either the group or each button.
   */
  @NonNull
  public final RadioButton businessId;

  @NonNull
  public final EditText businessIdText;

  @NonNull
  public final RadioGroup businessInfoRg;

  @NonNull
  public final EditText businessNameText;

  /**
   * checkBoxAgreement's checked state is read straight from the view; no variable on this binding
   * mirrors it.
   */
  @NonNull
  public final CheckBox checkBoxAgreement;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RelativeLayout orderProcess;

  @NonNull
  public final RadioButton personalId;

  /**
   * This field is a ConstraintLayout taken from the layout. It is distinct both from the _root
   * view passed to the base constructor and from the ViewGroup root parameter of inflate.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * This layout holds two Buttons, confirmButton and skipForNowButton, which callers must tell
   * apart by field.
   */
  @NonNull
  public final Button skipForNowButton;

  @NonNull
  public final TextView textViewSubtitle;

  @NonNull
  public final TextView textViewTitle;

  public FragmentBusinessInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton businessId, EditText businessIdText,
      RadioGroup businessInfoRg, EditText businessNameText, CheckBox checkBoxAgreement,
      Button confirmButton, ImageView imageView2, RelativeLayout orderProcess,
      RadioButton personalId, ConstraintLayout root, Button skipForNowButton,
      TextView textViewSubtitle, TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.businessId = businessId;
    this.businessIdText = businessIdText;
    this.businessInfoRg = businessInfoRg;
    this.businessNameText = businessNameText;
    this.checkBoxAgreement = checkBoxAgreement;
    this.confirmButton = confirmButton;
    this.imageView2 = imageView2;
    this.orderProcess = orderProcess;
    this.personalId = personalId;
    // Inside the constructor, root refers to the parameter, so this.root is required. A bare root
    // = root would leave the final field unassigned, and the class would not compile.
    this.root = root;
    this.skipForNowButton = skipForNowButton;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static FragmentBusinessInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null component routes to the four-argument overload, where root is the parent ViewGroup,
    // not the root field.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static FragmentBusinessInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentBusinessInformationBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_business_information, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBusinessInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // This null selects the (LayoutInflater, Object) overload, so the layout is inflated with no
    // parent and not attached.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentBusinessInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentBusinessInformationBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_business_information, null, false, component);
  }

  @NonNull
  public static FragmentBusinessInformationBinding bind(@NonNull View view) {
    // Valid only for a view inflated from fragment_business_information.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static FragmentBusinessInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning the binding it created for this layout id.
    return (FragmentBusinessInformationBinding)bind(component, view, R.layout.fragment_business_information);
  }
}
