/*
 * Declares the four views of sheet_product_repeat_layout as final fields, plus the callback slot
 * that a concrete binding fills. Callers get an instance through inflate, which builds the layout
 * and its binding together, or through bind, which wraps a view that is already inflated. Both
 * paths pass the default DataBindingComponent. Subclasses supply the view references to the
 * constructor and decide what setCallback does with mCallback.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.product.sheets.ProductRepeatSheet;
import com.ixvadex.barista.R;

/**
 * Typed access to sheet_product_repeat_layout: the views its screen reads.
 */
public abstract class SheetProductRepeatBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView label;

  @NonNull
  public final android.widget.LinearLayout customizations;

  @NonNull
  public final android.widget.Button repeatButton;

  @NonNull
  public final android.widget.Button addNewButton;

  /**
   * Stays null until setCallback is called, so any code reading it must allow for null.
   */
  @Nullable
  protected ProductRepeatSheet mCallback;

  /** The sheet whose addToCart (repeat) and addAndDismiss (add new) the buttons call. */
  public abstract void setCallback(@Nullable ProductRepeatSheet callback);

  protected SheetProductRepeatBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView label, android.widget.LinearLayout customizations, android.widget.Button repeatButton, android.widget.Button addNewButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.customizations = customizations;
    this.repeatButton = repeatButton;
    this.addNewButton = addNewButton;
  }

  /**
   * Passing attachToRoot false with a non-null root lets the parent supply layout params without
   * adding the view to it.
   */
  @NonNull
  public static SheetProductRepeatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<SheetProductRepeatBinding>inflateInternal(inflater, R.layout.sheet_product_repeat_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SheetProductRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so the root view gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetProductRepeatBinding bind(@NonNull View view) {
    // The layout id tells the library which binding class to build for this view.
    return (SheetProductRepeatBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.sheet_product_repeat_layout);
  }
}
