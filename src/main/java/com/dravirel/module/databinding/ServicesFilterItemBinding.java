/*
 * Gives typed access to the single ToggleButton of the services_filter_item layout. All inflate
 * overloads and bind target R.layout.services_filter_item. The overloads without a component
 * argument pass DataBindingUtil's default component, and those without a parent inflate the view
 * detached. The button field is set once in the constructor and never reassigned.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvadex.barista.R;

public abstract class ServicesFilterItemBinding extends ViewDataBinding {

  @NonNull
  public final ToggleButton button;

  public ServicesFilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToggleButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  @NonNull
  public static ServicesFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServicesFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent true also adds the root to the parent; false leaves that to the caller,
    // although the parent's layout params still apply.
    return ViewDataBinding.<ServicesFilterItemBinding>inflateInternal(inflater, R.layout.services_filter_item, parent, attachToParent, component);
  }

  @NonNull
  public static ServicesFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServicesFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root stays detached until the caller adds it somewhere.
    return ViewDataBinding.<ServicesFilterItemBinding>inflateInternal(inflater, R.layout.services_filter_item, null, false, component);
  }

  public static ServicesFilterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServicesFilterItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from services_filter_item, since the base bind picks
    // the binding class by that layout id.
    return (ServicesFilterItemBinding)bind(component, view, R.layout.services_filter_item);
  }
}
