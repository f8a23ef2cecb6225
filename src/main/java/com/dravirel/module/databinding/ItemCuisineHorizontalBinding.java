/*
 * Wraps the item_cuisine_horizontal layout, whose binding exposes no view fields of its own, only
 * the root held by the base class. Callers obtain one by inflating the layout through the
 * library's inflateInternal or by wrapping an existing root with bind; both use the default
 * binding component.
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
 * Typed access to item_cuisine_horizontal: the views its screen reads.
 */
public abstract class ItemCuisineHorizontalBinding extends ViewDataBinding {

  /**
   * Takes no views because the layout declares no id that the binding maps; the local field count
   * is forwarded unchanged to the base class.
   */
  protected ItemCuisineHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);

  }

  @NonNull
  public static ItemCuisineHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemCuisineHorizontalBinding>inflateInternal(inflater, R.layout.item_cuisine_horizontal, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCuisineHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach leaves the root detached and without its XML layout parameters
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCuisineHorizontalBinding bind(@NonNull View view) {
    // The view passed in must be a root inflated from item_cuisine_horizontal, as the library
    // looks the binding up by that layout id.
    return (ItemCuisineHorizontalBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_cuisine_horizontal);
  }
}
