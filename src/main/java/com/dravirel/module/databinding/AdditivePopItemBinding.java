/*
 * Wraps the additive_pop_item layout as a binding with four typed fields and no variables: an
 * image, a container, a plain View and a title. The short static forms add the default component.
 * The deprecated forms pass R.layout.additive_pop_item to the data-binding library, which inflates
 * a new hierarchy or binds an existing one.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixvadex.barista.R;

public abstract class AdditivePopItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final RelativeLayout layout;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView title;

  /**
   * Arguments come in alphabetical order of field names; a concrete subclass must pass the views
   * in this order.
   */
  public AdditivePopItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView icon, RelativeLayout layout, View line, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.layout = layout;
    this.line = line;
    this.title = title;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the item view is not added
   * to it.
   */
  @NonNull
  public static AdditivePopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the view gets no container layout parameters.
   */
  @NonNull
  public static AdditivePopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view is expected to be the root of an additive_pop_item hierarchy.
   */
  @NonNull
  public static AdditivePopItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdditivePopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdditivePopItemBinding>inflateInternal(inflater, R.layout.additive_pop_item, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument inflate with a null root and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static AdditivePopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdditivePopItemBinding>inflateInternal(inflater, R.layout.additive_pop_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static AdditivePopItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdditivePopItemBinding)bind(component, view, R.layout.additive_pop_item);
  }
}
