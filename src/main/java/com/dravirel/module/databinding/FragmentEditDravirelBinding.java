/*
 * Holds the views of the address edit screen under typed names, along with a callback property of
 * type EditDravirelFragment. The binding is created by inflating fragment_edit_dravirel or by
 * binding a view already inflated from it. Callers then call setCallback, which the concrete
 * subclass implements along with finding the views.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvadex.barista.R;

/**
 * Typed access to fragment_edit_dravirel: the views its screen reads, and the screen as the
 * callback of its save, update-pin and close buttons.
 */
public abstract class FragmentEditDravirelBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once by the constructor, whose parameters follow the
   * alphabetical order of the names.
   */
  @NonNull
  public final android.widget.TextView additionalInfoLabel;

  @NonNull
  public final android.widget.EditText addressOther;

  @NonNull
  public final android.widget.EditText areaField;

  @NonNull
  public final android.widget.TextView areaTitle;

  @NonNull
  public final android.widget.EditText buildingField;

  /**
   * Several views are typed here as plain View: this one, headerView, the three imageView fields,
   * layoutAddressTypes, layoutMoreAddressInfo and titleBar. Each needs a cast before the methods
   * of its own type can be used.
   */
  @NonNull
  public final android.view.View clPostalCode;

  @NonNull
  public final android.widget.Button closeButton;

  @NonNull
  public final android.widget.Button deleteDravirelButton;

  @NonNull
  public final android.widget.EditText floorField;

  @NonNull
  public final android.view.View headerView;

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

  /**
   * mapLayout, mapParent and mapView are three distinct FrameLayouts, each reached by its own
   * name.
   */
  @NonNull
  public final android.widget.FrameLayout mapLayout;

  @NonNull
  public final android.widget.FrameLayout mapParent;

  @NonNull
  public final android.widget.FrameLayout mapView;

  @NonNull
  public final android.widget.EditText moreInfoField;

  @NonNull
  public final android.widget.EditText postalCodeField;

  @NonNull
  public final android.widget.Button saveButton;

  /**
   * The scroll container is the AndroidX NestedScrollView, not the platform ScrollView.
   */
  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  @NonNull
  public final android.widget.EditText streetField;

  @NonNull
  public final android.view.View titleBar;

  /**
   * This is the AppCompat Toolbar, the type that setSupportActionBar of an AppCompatActivity
   * accepts.
   */
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.Button updatePin;

  @NonNull
  public final android.widget.EditText zoneField;

  @Bindable
  protected com.dravirel.module.presentation.address.edit.EditDravirelFragment mCallback;

  /**
   * The views arrive already found by the subclass; the three leading values go to ViewDataBinding
   * unchanged.
   */
  protected FragmentEditDravirelBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView additionalInfoLabel, android.widget.EditText addressOther, android.widget.EditText areaField, android.widget.TextView areaTitle, android.widget.EditText buildingField, android.view.View clPostalCode, android.widget.Button closeButton, android.widget.Button deleteDravirelButton, android.widget.EditText floorField, android.view.View headerView, android.view.View imageViewHome, android.view.View imageViewOther, android.view.View imageViewWork, android.view.View layoutAddressTypes, android.view.View layoutMoreAddressInfo, android.widget.FrameLayout mapLayout, android.widget.FrameLayout mapParent, android.widget.FrameLayout mapView, android.widget.EditText moreInfoField, android.widget.EditText postalCodeField, android.widget.Button saveButton, androidx.core.widget.NestedScrollView scrollView, android.widget.EditText streetField, android.view.View titleBar, androidx.appcompat.widget.Toolbar toolbar, android.widget.Button updatePin, android.widget.EditText zoneField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalInfoLabel = additionalInfoLabel;
    this.addressOther = addressOther;
    this.areaField = areaField;
    this.areaTitle = areaTitle;
    this.buildingField = buildingField;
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

  /**
   * Implemented by the concrete subclass. Nothing in this class writes mCallback, so getCallback
   * returns whatever that implementation stored.
   */
  public abstract void setCallback(@Nullable com.dravirel.module.presentation.address.edit.EditDravirelFragment callback);

  @Nullable
  public com.dravirel.module.presentation.address.edit.EditDravirelFragment getCallback() {
    // Returns null until a callback has been stored.
    return mCallback;
  }

  @NonNull
  public static FragmentEditDravirelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentEditDravirelBinding>inflateInternal(inflater, R.layout.fragment_edit_dravirel, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEditDravirelBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and attachToRoot false leave the inflated view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditDravirelBinding bind(@NonNull View view) {
    // The cast holds when the view was inflated from fragment_edit_dravirel and the mapper pairs
    // that layout with this class.
    return (FragmentEditDravirelBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_edit_dravirel);
  }
}
