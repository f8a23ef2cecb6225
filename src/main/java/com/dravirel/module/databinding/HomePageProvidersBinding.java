/*
 * Exposes the header text and the providers list of the home_page_providers layout as fields, and
 * builds such an object either by inflating that layout or by wrapping a view already inflated
 * from it. Both routes end in the data binding library with its default component, which picks the
 * concrete subclass registered for this layout.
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
 * Typed access to home_page_providers: the views its screen reads.
 */
public abstract class HomePageProvidersBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView headerText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView providersListView;

  /**
   * Keeps the views a subclass has already located; the fields are final, so they point at those
   * same views for the binding's whole life.
   */
  protected HomePageProvidersBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView headerText, androidx.recyclerview.widget.RecyclerView providersListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.providersListView = providersListView;
  }

  @NonNull
  public static HomePageProvidersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<HomePageProvidersBinding>inflateInternal(inflater, R.layout.home_page_providers, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomePageProvidersBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflater does not apply the layout root's XML
    // layout parameters, and the caller must add the root view somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePageProvidersBinding bind(@NonNull View view) {
    // Expects the root of a view tree inflated from home_page_providers, because the library
    // resolves the binding class from that layout id.
    return (HomePageProvidersBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.home_page_providers);
  }
}
