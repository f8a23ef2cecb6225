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
 * Typed access to sheet_product_repeat_layout: the views its screen reads.
 */
public abstract class SheetProductRepeatBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View customizations;

  @NonNull
  public final android.widget.TextView label;

  @NonNull
  public final android.view.View setCallback;

  protected SheetProductRepeatBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View customizations, android.widget.TextView label, android.view.View setCallback) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customizations = customizations;
    this.label = label;
    this.setCallback = setCallback;
  }

  @NonNull
  public static SheetProductRepeatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<SheetProductRepeatBinding>inflateInternal(inflater, R.layout.sheet_product_repeat_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SheetProductRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetProductRepeatBinding bind(@NonNull View view) {
    return (SheetProductRepeatBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.sheet_product_repeat_layout);
  }
}
