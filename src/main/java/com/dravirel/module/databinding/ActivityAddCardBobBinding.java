/*
 * Creates the binding for activity_add_card_bob, either by inflating that layout or by binding a
 * view already inflated from it. The layout exposes no views by name, so the binding holds only
 * what ViewDataBinding keeps.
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
 * Typed access to activity_add_card_bob: the views its screen reads.
 */
public abstract class ActivityAddCardBobBinding extends ViewDataBinding {

  /**
   * Takes no view parameters; it only forwards its three values to ViewDataBinding.
   */
  protected ActivityAddCardBobBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);

  }

  @NonNull
  public static ActivityAddCardBobBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityAddCardBobBinding>inflateInternal(inflater, R.layout.activity_add_card_bob, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddCardBobBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and attachToRoot false leave the view detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCardBobBinding bind(@NonNull View view) {
    // The cast holds when the view comes from activity_add_card_bob.
    return (ActivityAddCardBobBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_add_card_bob);
  }
}
