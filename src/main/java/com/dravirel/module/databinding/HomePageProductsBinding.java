/*
 * Holds final references to the products section's six views: discount, header and label texts, an
 * image, a ProductListView, and a view-all container. A concrete subclass constructor fills them
 * once. Callers get an instance through inflate, which creates the layout through ViewDataBinding
 * with the default component, or through bind, which wraps a view already inflated from
 * home_page_products.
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
 * Typed access to home_page_products: the views its screen reads.
 */
public abstract class HomePageProductsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView discountText;

  @NonNull
  public final android.widget.TextView headerText;

  @NonNull
  public final android.widget.ImageView image;

  @NonNull
  public final android.widget.TextView label;

  @NonNull
  public final com.dravirel.module.ui.components.ProductListView productListView;

  @NonNull
  public final android.widget.LinearLayout viewAll;

  /**
   * _localFieldCount goes unchanged to the base class; each view is stored once and the fields
   * stay final after this.
   */
  protected HomePageProductsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView discountText, android.widget.TextView headerText, android.widget.ImageView image, android.widget.TextView label, com.dravirel.module.ui.components.ProductListView productListView, android.widget.LinearLayout viewAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discountText = discountText;
    this.headerText = headerText;
    this.image = image;
    this.label = label;
    this.productListView = productListView;
    this.viewAll = viewAll;
  }

  @NonNull
  public static HomePageProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false leaves the view detached, while a non-null root still supplies its layout
    // parameters.
    return ViewDataBinding.<HomePageProductsBinding>inflateInternal(inflater, R.layout.home_page_products, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomePageProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not applied, so the caller must add the
    // view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePageProductsBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from home_page_products, so that the binding returned
    // is of this type.
    return (HomePageProductsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.home_page_products);
  }
}
