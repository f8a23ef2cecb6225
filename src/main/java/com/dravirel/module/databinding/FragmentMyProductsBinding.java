/*
 * Exposes the toolbar, the content container, the two product lists and the empty-data wrapper of
 * fragment_my_products as final fields. The subclass that finds these views sets them once.
 * inflate creates the views from the layout, and bind attaches to a view already created from it.
 * Both use the default binding component and return a binding typed to this class.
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
 * Typed access to fragment_my_products: the favourites and notify-me lists, in the order the screen sets.
 */
public abstract class FragmentMyProductsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout content;

  @NonNull
  public final com.dravirel.module.ui.components.ProductListView favoriteProducts;

  @NonNull
  public final com.dravirel.module.ui.components.ProductListView notifyMeProducts;

  @NonNull
  public final android.widget.LinearLayout emptyDataWrapper;

  /**
   * The arguments follow the subclass's id slots: toolbar 1, content 2, favoriteProducts 3,
   * notifyMeProducts 4 and emptyDataWrapper 5. Both lists share the type ProductListView, so
   * swapping them would still compile and would put each list in the other's field.
   */
  protected FragmentMyProductsBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.Toolbar toolbar, androidx.constraintlayout.widget.ConstraintLayout content, com.dravirel.module.ui.components.ProductListView favoriteProducts, com.dravirel.module.ui.components.ProductListView notifyMeProducts, android.widget.LinearLayout emptyDataWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.content = content;
    this.favoriteProducts = favoriteProducts;
    this.notifyMeProducts = notifyMeProducts;
    this.emptyDataWrapper = emptyDataWrapper;
  }

  @NonNull
  public static FragmentMyProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentMyProductsBinding>inflateInternal(inflater, R.layout.fragment_my_products, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The cast relies on the view having been inflated from fragment_my_products, because bind looks
   * up the binding class by that layout id.
   */
  @NonNull
  public static FragmentMyProductsBinding bind(@NonNull View view) {
    return (FragmentMyProductsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_my_products);
  }
}
