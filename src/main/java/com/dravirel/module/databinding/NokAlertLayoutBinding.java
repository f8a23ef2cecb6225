/*
 * Base type for nok_alert_layout bindings. A caller inflates the layout into a new tree or wraps
 * an already inflated view of it. Both paths pass the default binding component to the library,
 * and the subclass resolves the views.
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
 * Typed access to nok_alert_layout: the views its screen reads.
 */
public abstract class NokAlertLayoutBinding extends ViewDataBinding {

  protected NokAlertLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);

  }

  @NonNull
  public static NokAlertLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the tree is added to root. Otherwise root contributes only layout
    // params.
    return ViewDataBinding.<NokAlertLayoutBinding>inflateInternal(inflater, R.layout.nok_alert_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NokAlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root element's layout params are dropped and the view is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NokAlertLayoutBinding bind(@NonNull View view) {
    return (NokAlertLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.nok_alert_layout);
  }
}
