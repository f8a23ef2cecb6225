/*
 * Holds the block layout's header text, list and view-all text as non-null final fields, with
 * static factories that inflate home_page_block or bind to an existing view of it. The short
 * overloads pass a null binding component to the deprecated ones, which make the ViewDataBinding
 * calls.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings("unchecked")
public abstract class HomePageBlockBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerText;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView viewAll;

  /**
   * The views arrive already cast from the subclass, in header, list, view-all order.
   */
  public HomePageBlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText, RecyclerView list, TextView viewAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.list = list;
    this.viewAll = viewAll;
  }

  @NonNull
  public static HomePageBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static HomePageBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Picks the two-argument overload, so the view has no parent and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static HomePageBlockBinding bind(@NonNull View view) {
    // Treats the view as the root of home_page_block, since that layout id is what gets passed on.
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static HomePageBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new view is added to root.
    return ViewDataBinding.<HomePageBlockBinding>inflateInternal(inflater, com.ixvadex.barista.R.layout.home_page_block, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomePageBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomePageBlockBinding>inflateInternal(inflater, com.ixvadex.barista.R.layout.home_page_block, null, false, component);
  }

  @Nullable
  @Deprecated
  public static HomePageBlockBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is from the general ViewDataBinding that the base bind returns.
    return (HomePageBlockBinding)bind(component, view, com.ixvadex.barista.R.layout.home_page_block);
  }
}
