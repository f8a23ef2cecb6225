/*
 * Base type for the email-trouble layout binding. It holds no views or variables and offers static
 * inflate and bind methods through the default binding component.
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
 * Typed access to fragment_email_trouble: the views its screen reads.
 */
public abstract class FragmentEmailTroubleBinding extends ViewDataBinding {

  /**
   * Only forwards the local field count, since there are no views to keep.
   */
  protected FragmentEmailTroubleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);

  }

  @NonNull
  public static FragmentEmailTroubleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is false, the caller adds the returned view to its parent.
    return ViewDataBinding.<FragmentEmailTroubleBinding>inflateInternal(inflater, R.layout.fragment_email_trouble, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEmailTroubleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so parent layout parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailTroubleBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_email_trouble layout.
    return (FragmentEmailTroubleBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_email_trouble);
  }
}
