/*
 * Base type for otp_fragment bindings. It can inflate a new tree, optionally adding it to a
 * parent, or wrap a view already inflated from that layout. Every path uses the default binding
 * component, and the subclass does the lookup.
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
 * Typed access to otp_fragment: the views its screen reads.
 */
public abstract class OTPFragmentBinding extends ViewDataBinding {

  protected OTPFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);

  }

  @NonNull
  public static OTPFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only provides layout params. When it is true, the tree is
    // also added to root.
    return ViewDataBinding.<OTPFragmentBinding>inflateInternal(inflater, R.layout.otp_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OTPFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent drops the root element's layout params, and the view comes back
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OTPFragmentBinding bind(@NonNull View view) {
    return (OTPFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.otp_fragment);
  }
}
