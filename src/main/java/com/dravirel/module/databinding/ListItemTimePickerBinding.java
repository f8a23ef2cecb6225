/*
 * Exposes the label text and a linear layout named relativeLayout from the list_item_time_picker
 * layout as final fields. A binding is created either by inflating the layout or by wrapping a
 * root already inflated from it. Both go through the data binding library with its default
 * component. That picks the concrete subclass for the layout id, which fills the fields once at
 * construction.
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
 * Typed access to list_item_time_picker: the views its screen reads.
 */
public abstract class ListItemTimePickerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView label;

  /**
   * Despite its name this field is typed LinearLayout, matching the cast made where the views are
   * mapped.
   */
  @NonNull
  public final android.widget.LinearLayout relativeLayout;

  /**
   * Takes the views in the order label, then layout; the fields are final and keep those views for
   * the binding's life.
   */
  protected ListItemTimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView label, android.widget.LinearLayout relativeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.relativeLayout = relativeLayout;
  }

  @NonNull
  public static ListItemTimePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ListItemTimePickerBinding>inflateInternal(inflater, R.layout.list_item_time_picker, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root is not attached and its XML layout parameters are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTimePickerBinding bind(@NonNull View view) {
    // Expects a root inflated from list_item_time_picker, since the library resolves the binding
    // from that layout id.
    return (ListItemTimePickerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.list_item_time_picker);
  }
}
