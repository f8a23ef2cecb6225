/*
 * Gives typed access to the label of the oos_sheet layout and holds one variable, the menu item.
 * The subclass stores mItem and writes the label in setItem, and getItem reads the stored value
 * back. inflate and bind both resolve the layout through the default binding component.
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
 * Typed access to oos_sheet: the product that is out of stock.
 */
public abstract class FragmentOosSheetBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView label;

  /**
   * Null until setItem is called. getItem returns whatever was last set, including null.
   */
  @Nullable
  protected com.dravirel.module.pojos.services.MenuItemObject mItem;

  /**
   * Only the label is passed in. The item is not a constructor argument and starts unset.
   */
  protected FragmentOosSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }

  /** The product out of stock, whose name the sheet shows. */
  public abstract void setItem(@Nullable com.dravirel.module.pojos.services.MenuItemObject item);

  @Nullable
  public com.dravirel.module.pojos.services.MenuItemObject getItem() {
    return mItem;
  }

  @NonNull
  public static FragmentOosSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentOosSheetBinding>inflateInternal(inflater, R.layout.oos_sheet, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOosSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOosSheetBinding bind(@NonNull View view) {
    return (FragmentOosSheetBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.oos_sheet);
  }
}
