/*
 * Declares the typed view references of the address details popup and the static entry points that
 * create them. The inflate overloads inflate R.layout.address_details_popup through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to a view that is already
 * inflated. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the deprecated overload that takes one. Every field is
 * final and set once in the constructor, so a subclass must supply all the views at construction.
 */
package com.dravirel.module.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvadex.barista.R;

@SuppressLint("RestrictedApi")
public abstract class AddressDetailsPopupBinding extends ViewDataBinding {
  @NonNull
  public final TextView additionalInfoLabel;

  @NonNull
  public final EditText addressOther;

  @NonNull
  public final EditText buildingField;

  @NonNull
  public final ConstraintLayout clPostalCode;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EditText floorField;

  @NonNull
  public final EditText formattedAddressField;

  @NonNull
  public final ImageView imageViewHome;

  @NonNull
  public final ImageView imageViewOther;

  @NonNull
  public final ImageView imageViewWork;

  @NonNull
  public final LinearLayout layoutAddressTypes;

  @NonNull
  public final LinearLayout layoutMoreAddressInfo;

  @NonNull
  public final TextView localityTitle;

  @NonNull
  public final EditText notesField;

  @NonNull
  public final TextView postalCode;

  @NonNull
  public final EditText postalCodeField;

  @NonNull
  public final EditText streetField;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText zoneField;

  /**
   * Receives the views in field order and stores each one once. _localFieldCount is the number of
   * observed fields the superclass tracks; the concrete subclass passes 0.
   */
  public AddressDetailsPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView additionalInfoLabel, EditText addressOther, EditText buildingField,
      ConstraintLayout clPostalCode, Button confirmButton, EditText floorField,
      EditText formattedAddressField, ImageView imageViewHome, ImageView imageViewOther,
      ImageView imageViewWork, LinearLayout layoutAddressTypes, LinearLayout layoutMoreAddressInfo,
      TextView localityTitle, EditText notesField, TextView postalCode, EditText postalCodeField,
      EditText streetField, RelativeLayout titleLayout, TextView titleText, EditText zoneField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalInfoLabel = additionalInfoLabel;
    this.addressOther = addressOther;
    this.buildingField = buildingField;
    this.clPostalCode = clPostalCode;
    this.confirmButton = confirmButton;
    this.floorField = floorField;
    this.formattedAddressField = formattedAddressField;
    this.imageViewHome = imageViewHome;
    this.imageViewOther = imageViewOther;
    this.imageViewWork = imageViewWork;
    this.layoutAddressTypes = layoutAddressTypes;
    this.layoutMoreAddressInfo = layoutMoreAddressInfo;
    this.localityTitle = localityTitle;
    this.notesField = notesField;
    this.postalCode = postalCode;
    this.postalCodeField = postalCodeField;
    this.streetField = streetField;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.zoneField = zoneField;
  }

  @NonNull
  @Deprecated
  public static AddressDetailsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the inflated root is added to parent; with false, parent only
    // supplies layout parameters and the returned root stays detached.
    return ViewDataBinding.<AddressDetailsPopupBinding>inflateInternal(inflater, R.layout.address_details_popup, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static AddressDetailsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because the parent is null, the inflater builds no layout parameters for the root from its
    // XML layout attributes.
    return ViewDataBinding.<AddressDetailsPopupBinding>inflateInternal(inflater, R.layout.address_details_popup, null, false, component);
  }

  public static AddressDetailsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Routes to the deprecated overload with the default component, which is null unless one was
    // registered through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static AddressDetailsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AddressDetailsPopupBinding bind(@NonNull View view) {
    // Uses the same default-component routing as the inflate overloads, for a view that already
    // exists.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddressDetailsPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of an inflated address_details_popup layout, because the
    // layout id passed here selects which binding the library builds.
    return (AddressDetailsPopupBinding)bind(component, view, R.layout.address_details_popup);
  }
}
