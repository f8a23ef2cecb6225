/*
 * Exposes the single Button of tip_option_cell as a final field, so callers can set its text and
 * listeners directly. A concrete subclass passes the button to the constructor. inflate and bind
 * create that subclass through the data binding library with the default DataBindingComponent.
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
 * Typed access to tip_option_cell: the views its screen reads.
 */
public abstract class TipOptionCellBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button tipOptionButton;

  protected TipOptionCellBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button tipOptionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tipOptionButton = tipOptionButton;
  }

  @NonNull
  public static TipOptionCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false with a non-null root gives the view the parent's layout params without
    // adding it to the parent.
    return ViewDataBinding.<TipOptionCellBinding>inflateInternal(inflater, R.layout.tip_option_cell, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TipOptionCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipOptionCellBinding bind(@NonNull View view) {
    return (TipOptionCellBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tip_option_cell);
  }
}
