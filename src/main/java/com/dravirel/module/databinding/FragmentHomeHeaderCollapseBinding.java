/*
 * Exposes ten views of the fragment_home_header_collapse layout as public final fields: two
 * ConstraintLayouts, two RelativeLayouts, a TextView, an ImageView, a Guideline, a RadioGroup and
 * two RadioButtons. Construction only stores the views it is given and does not search the
 * hierarchy for them. The static inflate and bind overloads mirror each other. Those without a
 * component fetch DataBindingUtil.getDefaultComponent() and delegate, while the deprecated ones
 * reach the base class with R.layout.fragment_home_header_collapse.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvadex.barista.R;

/**
 * Because the class is abstract, instances come only from subclasses, and the fields stay fixed
 * once the constructor returns.
 */
public abstract class FragmentHomeHeaderCollapseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout collapseLayout;

  @NonNull
  public final RelativeLayout collapseLogo;

  @NonNull
  public final TextView collapseWelcome;

  @NonNull
  public final RadioButton delivery;

  @NonNull
  public final ConstraintLayout greetingsLayout;

  @NonNull
  public final Guideline guidelineCollapse;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RelativeLayout orderProcess;

  @NonNull
  public final RadioGroup orderProcessRg;

  @NonNull
  public final RadioButton pickup;

  /**
   * Parameters run in alphabetical order of field name, and a subclass must pass the views in that
   * order. Same-typed neighbours such as the two ConstraintLayouts or the two RadioButtons would
   * still compile if swapped.
   */
  public FragmentHomeHeaderCollapseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout collapseLayout, RelativeLayout collapseLogo,
      TextView collapseWelcome, RadioButton delivery, ConstraintLayout greetingsLayout,
      Guideline guidelineCollapse, ImageView logo, RelativeLayout orderProcess,
      RadioGroup orderProcessRg, RadioButton pickup) {
    // _localFieldCount tells the base class how many observed fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.collapseLayout = collapseLayout;
    this.collapseLogo = collapseLogo;
    this.collapseWelcome = collapseWelcome;
    this.delivery = delivery;
    this.greetingsLayout = greetingsLayout;
    this.guidelineCollapse = guidelineCollapse;
    this.logo = logo;
    this.orderProcess = orderProcess;
    this.orderProcessRg = orderProcessRg;
    this.pickup = pickup;
  }

  @NonNull
  public static FragmentHomeHeaderCollapseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root supplies only layout parameters and does not receive the
    // inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeHeaderCollapseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the layout root's own layout parameters are not applied from
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeHeaderCollapseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeHeaderCollapseBinding>inflateInternal(inflater, R.layout.fragment_home_header_collapse, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentHomeHeaderCollapseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes the parent to null and attachToRoot to false, whatever component is given.
    return ViewDataBinding.<FragmentHomeHeaderCollapseBinding>inflateInternal(inflater, R.layout.fragment_home_header_collapse, null, false, component);
  }

  public static FragmentHomeHeaderCollapseBinding bind(@NonNull View view) {
    // Expects a view inflated from fragment_home_header_collapse, and supplies the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeHeaderCollapseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding by layout id, and this cast narrows the result to this
    // type.
    return (FragmentHomeHeaderCollapseBinding)bind(component, view, R.layout.fragment_home_header_collapse);
  }
}
