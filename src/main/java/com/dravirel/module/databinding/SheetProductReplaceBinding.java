/*
 * Exposes the single RecyclerView of product_customization_replace_sheet and holds a
 * ProductReplaceSheet callback for a concrete binding to set. inflate creates the view tree and
 * the binding together, while bind attaches a binding to a view already inflated from that layout.
 * Both use the default DataBindingComponent. The constructor only stores the view handed in by the
 * subclass.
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
 * Typed access to product_customization_replace_sheet: the views its screen reads.
 */
public abstract class SheetProductReplaceBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /** The sheet the layout's bindings call back. */
  @Nullable
  protected app.product.sheets.ProductReplaceSheet mCallback;

  protected SheetProductReplaceBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Each implementation decides what to do with the sheet; SheetProductReplaceBindingImpl only
   * stores it in mCallback.
   */
  public abstract void setCallback(@Nullable app.product.sheets.ProductReplaceSheet callback);

  @NonNull
  public static SheetProductReplaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<SheetProductReplaceBinding>inflateInternal(inflater, R.layout.product_customization_replace_sheet, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SheetProductReplaceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetProductReplaceBinding bind(@NonNull View view) {
    return (SheetProductReplaceBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.product_customization_replace_sheet);
  }
}
