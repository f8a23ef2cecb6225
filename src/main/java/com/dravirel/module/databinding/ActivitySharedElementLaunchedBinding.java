/*
 * Gives typed access to the single PhotoDraweeView of activity_shared_element_launched through a
 * binding with no variables. The short inflate and bind overloads add
 * DataBindingUtil.getDefaultComponent() and call the deprecated overloads. Those overloads pass
 * the layout id to the data-binding library.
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

import me.relex.photodraweeview.PhotoDraweeView;

public abstract class ActivitySharedElementLaunchedBinding extends ViewDataBinding {
  @NonNull
  public final PhotoDraweeView photoDraweeView;

  /**
   * The subclass passes the view it finds in slot 1, and 0 for _localFieldCount.
   */
  public ActivitySharedElementLaunchedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PhotoDraweeView photoDraweeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoDraweeView = photoDraweeView;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivitySharedElementLaunchedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySharedElementLaunchedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view is expected to be the root of an activity_shared_element_launched hierarchy.
   */
  @NonNull
  public static ActivitySharedElementLaunchedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySharedElementLaunchedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySharedElementLaunchedBinding>inflateInternal(inflater, R.layout.activity_shared_element_launched, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument inflate with a null root and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static ActivitySharedElementLaunchedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySharedElementLaunchedBinding>inflateInternal(inflater, R.layout.activity_shared_element_launched, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySharedElementLaunchedBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySharedElementLaunchedBinding)bind(component, view, R.layout.activity_shared_element_launched);
  }
}
