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
 * Typed access to fragment_edit_dravirel: the views its screen reads.
 */
public abstract class FragmentEditDravirelBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView additionalInfoLabel;

  @NonNull
  public final android.widget.EditText addressOther;

  @NonNull
  public final android.view.View apply;

  @NonNull
  public final android.widget.EditText areaField;

  @NonNull
  public final android.widget.TextView areaTitle;

  @NonNull
  public final android.widget.EditText buildingField;

  @NonNull
  public final android.view.View callback;

  @NonNull
  public final android.view.View clPostalCode;

  @NonNull
  public final android.widget.Button closeButton;

  @NonNull
  public final android.widget.Button deleteDravirelButton;

  @NonNull
  public final android.widget.EditText floorField;

  @NonNull
  public final android.widget.LinearLayout headerView;

  @NonNull
  public final android.view.View imageViewHome;

  @NonNull
  public final android.view.View imageViewOther;

  @NonNull
  public final android.view.View imageViewWork;

  @NonNull
  public final android.view.View layoutAddressTypes;

  @NonNull
  public final android.view.View layoutMoreAddressInfo;

  @NonNull
  public final android.widget.LinearLayout mapLayout;

  @NonNull
  public final android.widget.LinearLayout mapParent;

  @NonNull
  public final android.widget.LinearLayout mapView;

  @NonNull
  public final android.widget.EditText moreInfoField;

  @NonNull
  public final android.widget.EditText postalCodeField;

  @NonNull
  public final android.widget.Button saveButton;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  @NonNull
  public final android.widget.EditText streetField;

  @NonNull
  public final android.view.View titleBar;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.view.View updatePin;

  @NonNull
  public final android.widget.EditText zoneField;

  protected FragmentEditDravirelBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView additionalInfoLabel, android.widget.EditText addressOther, android.view.View apply, android.widget.EditText areaField, android.widget.TextView areaTitle, android.widget.EditText buildingField, android.view.View callback, android.view.View clPostalCode, android.widget.Button closeButton, android.widget.Button deleteDravirelButton, android.widget.EditText floorField, android.widget.LinearLayout headerView, android.view.View imageViewHome, android.view.View imageViewOther, android.view.View imageViewWork, android.view.View layoutAddressTypes, android.view.View layoutMoreAddressInfo, android.widget.LinearLayout mapLayout, android.widget.LinearLayout mapParent, android.widget.LinearLayout mapView, android.widget.EditText moreInfoField, android.widget.EditText postalCodeField, android.widget.Button saveButton, androidx.core.widget.NestedScrollView scrollView, android.widget.EditText streetField, android.view.View titleBar, androidx.appcompat.widget.Toolbar toolbar, android.view.View updatePin, android.widget.EditText zoneField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalInfoLabel = additionalInfoLabel;
    this.addressOther = addressOther;
    this.apply = apply;
    this.areaField = areaField;
    this.areaTitle = areaTitle;
    this.buildingField = buildingField;
    this.callback = callback;
    this.clPostalCode = clPostalCode;
    this.closeButton = closeButton;
    this.deleteDravirelButton = deleteDravirelButton;
    this.floorField = floorField;
    this.headerView = headerView;
    this.imageViewHome = imageViewHome;
    this.imageViewOther = imageViewOther;
    this.imageViewWork = imageViewWork;
    this.layoutAddressTypes = layoutAddressTypes;
    this.layoutMoreAddressInfo = layoutMoreAddressInfo;
    this.mapLayout = mapLayout;
    this.mapParent = mapParent;
    this.mapView = mapView;
    this.moreInfoField = moreInfoField;
    this.postalCodeField = postalCodeField;
    this.saveButton = saveButton;
    this.scrollView = scrollView;
    this.streetField = streetField;
    this.titleBar = titleBar;
    this.toolbar = toolbar;
    this.updatePin = updatePin;
    this.zoneField = zoneField;
  }

  @NonNull
  public static FragmentEditDravirelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentEditDravirelBinding>inflateInternal(inflater, R.layout.fragment_edit_dravirel, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEditDravirelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditDravirelBinding bind(@NonNull View view) {
    return (FragmentEditDravirelBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_edit_dravirel);
  }
}
