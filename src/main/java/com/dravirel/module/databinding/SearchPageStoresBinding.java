/*
 * Gives typed access to the four views of the search_page_stores layout: a header text, a list, a
 * title container and a view-all text. The inflate overloads and bind all use
 * R.layout.search_page_stores and return this type, and SearchPageStoresBindingImpl does the view
 * lookup. Here title is a LinearLayout, not the TextView it is in the other search bindings, so
 * code shared across these bindings cannot treat title the same way.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvadex.barista.R;

public abstract class SearchPageStoresBinding extends ViewDataBinding {

  @NonNull
  public final TextView headerText;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout title;

  @NonNull
  public final TextView viewAll;

  /**
   * Arguments follow field order. The two TextViews, headerText and viewAll, are the pair that
   * could be swapped without a compile error.
   */
  public SearchPageStoresBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText, RecyclerView list, LinearLayout title, TextView viewAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.list = list;
    this.title = title;
    this.viewAll = viewAll;
  }

  @NonNull
  public static SearchPageStoresBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchPageStoresBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent true also adds the root to the parent; false leaves that to the caller.
    return ViewDataBinding.<SearchPageStoresBinding>inflateInternal(inflater, R.layout.search_page_stores, parent, attachToParent, component);
  }

  @NonNull
  public static SearchPageStoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchPageStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the caller must attach the root.
    return ViewDataBinding.<SearchPageStoresBinding>inflateInternal(inflater, R.layout.search_page_stores, null, false, component);
  }

  public static SearchPageStoresBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchPageStoresBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from search_page_stores, the layout id the base bind uses
    // to pick the binding class.
    return (SearchPageStoresBinding)bind(component, view, R.layout.search_page_stores);
  }
}
