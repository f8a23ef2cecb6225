/*
 * Declares the typed binding for products_collection_fragment, exposing a ProductListView and a
 * title TextView as final fields that the implementing constructor sets once. The inflate
 * overloads create a new tree through inflateInternal with the default component, and bind
 * attaches to a view tree already inflated from this layout.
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
 * Typed access to products_collection_fragment: the views its screen reads.
 */
public abstract class ProductsCollectionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.dravirel.module.ui.components.ProductListView productListView;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Receives the views in the order in which the subclass casts them from its bindings array.
   */
  protected ProductsCollectionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dravirel.module.ui.components.ProductListView productListView, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productListView = productListView;
    this.title = title;
  }

  @NonNull
  public static ProductsCollectionFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ProductsCollectionFragmentBinding>inflateInternal(inflater, R.layout.products_collection_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductsCollectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductsCollectionFragmentBinding bind(@NonNull View view) {
    return (ProductsCollectionFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.products_collection_fragment);
  }
}
