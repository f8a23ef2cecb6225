/*
 * Declares five view handles (close, productListView, separator, titleLayout, titleText) and a
 * single ProductRemoveSheet callback for sheet_product_remove_layout; unlike the other sheets, it
 * carries no model. setCallback is left to a subclass. The inflate and bind overloads call
 * DataBindingUtil.getDefaultComponent, then pass this layout's id on to
 * ViewDataBinding.inflateInternal or bind with a null component.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.product.sheets.ProductRemoveSheet;
import com.dravirel.module.ui.components.ProductListView;
import com.ixvadex.barista.R;

public abstract class SheetProductRemoveBinding extends ViewDataBinding {
  public final ImageView close;

  public final ProductListView productListView;

  public final View separator;

  public final RelativeLayout titleLayout;

  public final TextView titleText;

  /**
   * Null until setCallback stores a sheet; getCallback returns it as stored.
   */
  public ProductRemoveSheet mCallback;

  /**
   * Each view comes pre-cast from the subclass; the constructor just assigns the final fields
   * once.
   */
  public SheetProductRemoveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, ProductListView productListView, View separator, RelativeLayout titleLayout,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.productListView = productListView;
    this.separator = separator;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  public abstract void setCallback(ProductRemoveSheet callback);

  public ProductRemoveSheet getCallback() {
    return mCallback;
  }

  public static SheetProductRemoveBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // loads DataBindingUtil before inflating
    DataBindingUtil.getDefaultComponent();
    // Forwards to the deprecated overload with a null component, which selects the default
    // component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static SheetProductRemoveBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout into root, attaching only when attachToRoot is true, and
    // returns the typed binding.
    return ViewDataBinding.<SheetProductRemoveBinding>inflateInternal(inflater, R.layout.sheet_product_remove_layout, root, attachToRoot, component);
  }

  public static SheetProductRemoveBinding inflate(LayoutInflater inflater) {
    // loads DataBindingUtil before inflating
    DataBindingUtil.getDefaultComponent();
    // The call resolves to the Object overload, so the layout is inflated with no parent.
    return inflate(inflater, null);
  }

  @Deprecated
  public static SheetProductRemoveBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and no attaching, the caller is responsible for adding the returned root
    // view somewhere.
    return ViewDataBinding.<SheetProductRemoveBinding>inflateInternal(inflater, R.layout.sheet_product_remove_layout, null, false, component);
  }

  public static SheetProductRemoveBinding bind(View view) {
    // loads DataBindingUtil before binding
    DataBindingUtil.getDefaultComponent();
    // Wraps an already inflated view rather than creating a new one.
    return bind(view, null);
  }

  @Deprecated
  public static SheetProductRemoveBinding bind(View view, Object component) {
    // The cast assumes view is the root of sheet_product_remove_layout.
    return (SheetProductRemoveBinding)bind(component, view, R.layout.sheet_product_remove_layout);
  }
}
