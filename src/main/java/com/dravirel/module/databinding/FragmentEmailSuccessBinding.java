/*
 * Base type for the email-success layout binding. It exposes no views or variables, only static
 * inflate and bind methods that use the default binding component.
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
 * Typed access to fragment_email_success: the views its screen reads.
 */
public abstract class FragmentEmailSuccessBinding extends ViewDataBinding {

  /**
   * Passes the local field count straight to the base. There are no view fields to store.
   */
  protected FragmentEmailSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);

  }

  @NonNull
  public static FragmentEmailSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, the caller must attach the returned root view itself.
    return ViewDataBinding.<FragmentEmailSuccessBinding>inflateInternal(inflater, R.layout.fragment_email_success, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEmailSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailSuccessBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_email_success layout.
    return (FragmentEmailSuccessBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_email_success);
  }
}
