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
 * Typed access to fragment_my_products: the views its screen reads.
 */
public abstract class FragmentMyProductsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout content;

  @NonNull
  public final android.widget.LinearLayout emptyDataWrapper;

  @NonNull
  public final com.dravirel.module.ui.components.ProductListView favoriteProducts;

  @NonNull
  public final com.dravirel.module.ui.components.ProductListView notifyMeProducts;

  @NonNull
  public final android.view.View run;

  protected FragmentMyProductsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout content, android.widget.LinearLayout emptyDataWrapper, com.dravirel.module.ui.components.ProductListView favoriteProducts, com.dravirel.module.ui.components.ProductListView notifyMeProducts, android.view.View run) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.emptyDataWrapper = emptyDataWrapper;
    this.favoriteProducts = favoriteProducts;
    this.notifyMeProducts = notifyMeProducts;
    this.run = run;
  }

  @NonNull
  public static FragmentMyProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentMyProductsBinding>inflateInternal(inflater, R.layout.fragment_my_products, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyProductsBinding bind(@NonNull View view) {
    return (FragmentMyProductsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_my_products);
  }
}
