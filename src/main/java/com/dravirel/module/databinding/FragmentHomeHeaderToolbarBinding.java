/*
 * Exposes thirty-five views of the fragment_home_header_toolbar layout as public final fields.
 * These include an EditText, an ImageButton, a ProgressBar, a FrameLayout, a RadioGroup with two
 * RadioButtons, two Guidelines, an appcompat Toolbar, three ConstraintLayouts, and many TextViews,
 * ImageViews and RelativeLayouts. The constructor only copies each argument into its field;
 * locating the views is left to the caller. The inflate and bind factories follow the same pattern
 * as the other header bindings, all tied to R.layout.fragment_home_header_toolbar. Overloads
 * without a component fall back to DataBindingUtil.getDefaultComponent().
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvadex.barista.R;

/**
 * Because the class is abstract, instances come only from a subclass constructor. After that,
 * every field keeps the same view reference.
 */
public abstract class FragmentHomeHeaderToolbarBinding extends ViewDataBinding {
  /**
   * arrow, arrow1 and arrow2 are three distinct ImageViews. Each has its own id, so setting one
   * does not affect the others.
   */
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView arrow1;

  @NonNull
  public final ImageView arrow2;

  @NonNull
  public final ImageButton cancelButton;

  @NonNull
  public final RelativeLayout changeLocationLayout;

  @NonNull
  public final TextView changeLocationText;

  @NonNull
  public final RelativeLayout changeStoreLayout;

  @NonNull
  public final RadioButton delivery;

  @NonNull
  public final TextView deliveryTimeLabel;

  @NonNull
  public final RelativeLayout deliveryTimeLayout;

  /**
   * This is a ProgressBar, not a Spinner dropdown, so it has no adapter or selected item.
   */
  @NonNull
  public final ProgressBar deliveryTimeSpinner;

  @NonNull
  public final TextView deliveryTimeText;

  /**
   * guideline and guideline2 are separate Guideline views with separate ids.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  /**
   * A ConstraintLayout that is distinct from both the toolbar field and the root toolbarLayout.
   */
  @NonNull
  public final ConstraintLayout headerView;

  @NonNull
  public final ImageView imageViewFilters;

  /**
   * Despite the name, this is a RelativeLayout and not an image. The ImageView in this layout is
   * toolbarLogo.
   */
  @NonNull
  public final RelativeLayout logo;

  @NonNull
  public final RelativeLayout orderProcess;

  @NonNull
  public final RadioGroup orderProcessRg;

  @NonNull
  public final RadioButton pickup;

  @NonNull
  public final TextView pickupStoreLabel;

  @NonNull
  public final TextView pickupStoreName;

  /**
   * The only EditText here, so it is the one field whose text the user can type into.
   */
  @NonNull
  public final EditText searchField;

  @NonNull
  public final FrameLayout searchLayout;

  @NonNull
  public final TextView storeLabel;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final RelativeLayout storePickUpLayout;

  @NonNull
  public final TextView title;

  /**
   * Despite its name, this is a ConstraintLayout. The appcompat Toolbar is toolbarLayout.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * An androidx.appcompat Toolbar, not android.widget.Toolbar, so code typed against the framework
   * class will not accept it.
   */
  @NonNull
  public final Toolbar toolbarLayout;

  @NonNull
  public final ImageView toolbarLogo;

  @NonNull
  public final TextView walletLabel;

  @NonNull
  public final RelativeLayout walletLayout;

  @NonNull
  public final TextView walletValue;

  @NonNull
  public final TextView welcomeText;

  /**
   * All thirty-five views follow _localFieldCount in alphabetical order of field name. Many
   * neighbours share a type; for example, the first three are ImageViews. Passing two of them in
   * the wrong order still compiles but binds the wrong views.
   */
  public FragmentHomeHeaderToolbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrow, ImageView arrow1, ImageView arrow2,
      ImageButton cancelButton, RelativeLayout changeLocationLayout, TextView changeLocationText,
      RelativeLayout changeStoreLayout, RadioButton delivery, TextView deliveryTimeLabel,
      RelativeLayout deliveryTimeLayout, ProgressBar deliveryTimeSpinner,
      TextView deliveryTimeText, Guideline guideline, Guideline guideline2,
      ConstraintLayout headerView, ImageView imageViewFilters, RelativeLayout logo,
      RelativeLayout orderProcess, RadioGroup orderProcessRg, RadioButton pickup,
      TextView pickupStoreLabel, TextView pickupStoreName, EditText searchField,
      FrameLayout searchLayout, TextView storeLabel, TextView storeName,
      RelativeLayout storePickUpLayout, TextView title, ConstraintLayout toolbar,
      Toolbar toolbarLayout, ImageView toolbarLogo, TextView walletLabel,
      RelativeLayout walletLayout, TextView walletValue, TextView welcomeText) {
    // _localFieldCount sets how many observed fields the base class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.arrow1 = arrow1;
    this.arrow2 = arrow2;
    this.cancelButton = cancelButton;
    this.changeLocationLayout = changeLocationLayout;
    this.changeLocationText = changeLocationText;
    this.changeStoreLayout = changeStoreLayout;
    this.delivery = delivery;
    this.deliveryTimeLabel = deliveryTimeLabel;
    this.deliveryTimeLayout = deliveryTimeLayout;
    this.deliveryTimeSpinner = deliveryTimeSpinner;
    this.deliveryTimeText = deliveryTimeText;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.headerView = headerView;
    this.imageViewFilters = imageViewFilters;
    this.logo = logo;
    this.orderProcess = orderProcess;
    this.orderProcessRg = orderProcessRg;
    this.pickup = pickup;
    this.pickupStoreLabel = pickupStoreLabel;
    this.pickupStoreName = pickupStoreName;
    this.searchField = searchField;
    this.searchLayout = searchLayout;
    this.storeLabel = storeLabel;
    this.storeName = storeName;
    this.storePickUpLayout = storePickUpLayout;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.toolbarLogo = toolbarLogo;
    this.walletLabel = walletLabel;
    this.walletLayout = walletLayout;
    this.walletValue = walletValue;
    this.welcomeText = welcomeText;
  }

  @NonNull
  public static FragmentHomeHeaderToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the view is returned
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeHeaderToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout parameters for the root Toolbar.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeHeaderToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths converge here, pairing the given component with this layout's id.
    return ViewDataBinding.<FragmentHomeHeaderToolbarBinding>inflateInternal(inflater, R.layout.fragment_home_header_toolbar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentHomeHeaderToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes root to null and attachToRoot to false.
    return ViewDataBinding.<FragmentHomeHeaderToolbarBinding>inflateInternal(inflater, R.layout.fragment_home_header_toolbar, null, false, component);
  }

  public static FragmentHomeHeaderToolbarBinding bind(@NonNull View view) {
    // The view should come from fragment_home_header_toolbar. The default component is supplied
    // here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeHeaderToolbarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks the binding up by layout id, and this cast narrows the result to this
    // type.
    return (FragmentHomeHeaderToolbarBinding)bind(component, view, R.layout.fragment_home_header_toolbar);
  }
}
