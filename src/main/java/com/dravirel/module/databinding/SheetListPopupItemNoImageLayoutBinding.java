/*
 * Declares handles for the views layer, line, list, titleLayout and titleText, plus a
 * ServicesModel and a ListPopupItemNoImageSheet callback, for
 * sheet_list_popup_item_no_image_layout. Subclasses supply setModel and setCallback, and the
 * getters return whatever was stored last. Each inflate or bind overload without a component calls
 * DataBindingUtil.getDefaultComponent, then delegates with a null component to the overload that
 * passes the layout id to ViewDataBinding.inflateInternal or bind.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravirel.module.libs.alertdialog.ListPopupItemNoImageSheet;
import com.dravirel.module.ui.components.MyRecyclerView;
import com.dravirel.module.ui.model.ServicesModel;
import com.ixvadex.barista.R;

public abstract class SheetListPopupItemNoImageLayoutBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Flow is a virtual helper that positions the views it references rather than
   * holding children of its own.
   */
  public final Flow layer;

  public final View line;

  public final MyRecyclerView list;

  public final ConstraintLayout titleLayout;

  public final TextView titleText;

  public ServicesModel mModel;

  /**
   * Stays null until a subclass setter or setVariable stores a sheet; getCallback returns it
   * unchanged.
   */
  public ListPopupItemNoImageSheet mCallback;

  /**
   * Every view argument comes from the subclass's bindings array, already cast; nothing is looked
   * up here.
   */
  public SheetListPopupItemNoImageLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Flow layer, View line, MyRecyclerView list,
      ConstraintLayout titleLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layer = layer;
    this.line = line;
    this.list = list;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  public abstract void setModel(ServicesModel model);

  public ServicesModel getModel() {
    return mModel;
  }

  public abstract void setCallback(ListPopupItemNoImageSheet callback);

  public ListPopupItemNoImageSheet getCallback() {
    return mCallback;
  }

  public static SheetListPopupItemNoImageLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // loads DataBindingUtil before inflating
    DataBindingUtil.getDefaultComponent();
    // A null component selects the default set by DataBindingUtil, which the preceding call has
    // already initialised.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static SheetListPopupItemNoImageLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The inflated hierarchy joins root only when attachToRoot is true; root may be null.
    return ViewDataBinding.<SheetListPopupItemNoImageLayoutBinding>inflateInternal(inflater, R.layout.sheet_list_popup_item_no_image_layout, root, attachToRoot, component);
  }

  public static SheetListPopupItemNoImageLayoutBinding inflate(LayoutInflater inflater) {
    // loads DataBindingUtil before inflating
    DataBindingUtil.getDefaultComponent();
    // The two-argument call resolves to the Object overload, so the layout is inflated without a
    // parent.
    return inflate(inflater, null);
  }

  @Deprecated
  public static SheetListPopupItemNoImageLayoutBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent and attachToRoot false, the root view's own layout params from the layout are
    // not applied.
    return ViewDataBinding.<SheetListPopupItemNoImageLayoutBinding>inflateInternal(inflater, R.layout.sheet_list_popup_item_no_image_layout, null, false, component);
  }

  public static SheetListPopupItemNoImageLayoutBinding bind(View view) {
    // loads DataBindingUtil before binding
    DataBindingUtil.getDefaultComponent();
    // Reuses an already inflated view instead of inflating a new one.
    return bind(view, null);
  }

  @Deprecated
  public static SheetListPopupItemNoImageLayoutBinding bind(View view,
      Object component) {
    // The cast assumes view is the root of this layout; the lookup is keyed by the layout id.
    return (SheetListPopupItemNoImageLayoutBinding)bind(component, view, R.layout.sheet_list_popup_item_no_image_layout);
  }
}
