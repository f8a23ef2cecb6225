/*
 * Base type for nok_list_alert_layout bindings. Callers get one by inflating the layout, with or
 * without a parent, or by binding a view already inflated from it. The default binding component
 * is used throughout, and the concrete subclass performs the view lookup.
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
 * Typed access to nok_list_alert_layout: the views its screen reads.
 */
public abstract class NokListAlertLayoutBinding extends ViewDataBinding {

  protected NokListAlertLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);

  }

  @NonNull
  public static NokListAlertLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root gives layout params. With attachToRoot true, the new tree also becomes
    // root's child.
    return ViewDataBinding.<NokListAlertLayoutBinding>inflateInternal(inflater, R.layout.nok_list_alert_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NokListAlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent loses the layout params declared on the root element, so the caller
    // supplies them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NokListAlertLayoutBinding bind(@NonNull View view) {
    return (NokListAlertLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.nok_list_alert_layout);
  }
}
