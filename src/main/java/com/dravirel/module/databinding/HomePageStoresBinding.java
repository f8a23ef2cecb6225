/*
 * Exposes the header text and two recycler views, list and providersListView, of the
 * home_page_stores layout as fields. An instance comes either from inflating that layout or from
 * wrapping a view already inflated from it. In both cases the data binding library does the work
 * with its default component and returns the concrete subclass chosen for this layout id.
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
 * Typed access to home_page_stores: the views its screen reads.
 */
public abstract class HomePageStoresBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView headerText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView list;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView providersListView;

  /**
   * Takes the located views in the order header, list, providers list; a subclass passing the two
   * recycler views swapped would compile yet bind each field to the other list.
   */
  protected HomePageStoresBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView headerText, androidx.recyclerview.widget.RecyclerView list, androidx.recyclerview.widget.RecyclerView providersListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.list = list;
    this.providersListView = providersListView;
  }

  @NonNull
  public static HomePageStoresBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<HomePageStoresBinding>inflateInternal(inflater, R.layout.home_page_stores, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomePageStoresBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the new root detached and skips the XML layout parameters of the
    // layout's root, so the caller must supply these when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePageStoresBinding bind(@NonNull View view) {
    // Works only on the root of a tree inflated from home_page_stores, because the library picks
    // the binding class by that layout id.
    return (HomePageStoresBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.home_page_stores);
  }
}
