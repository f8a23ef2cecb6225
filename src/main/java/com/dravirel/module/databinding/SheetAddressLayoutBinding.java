/*
 * Declares typed view handles and two variables, a ServicesModel and an AddressSheet callback, for
 * sheet_address_layout, and leaves both setters to a subclass. The static inflate and bind
 * overloads end in ViewDataBinding.inflateInternal or bind with that layout's id. Each overload
 * without a component first calls DataBindingUtil.getDefaultComponent and then hands off to its
 * counterpart with a null component. Callers reach the views through the public final fields,
 * which the constructor assigns once.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravirel.module.presentation.address.AddressSheet;
import com.dravirel.module.ui.components.MyRecyclerView;
import com.dravirel.module.ui.model.ServicesModel;
import com.google.android.material.button.MaterialButton;
import com.ixvadex.barista.R;

public abstract class SheetAddressLayoutBinding extends ViewDataBinding {
  public final MaterialButton btnAction;

  public final View line;

  public final MyRecyclerView list;

  public final ConstraintLayout titleLayout;

  public final TextView titleText;

  /**
   * Stays null until a subclass setter stores a model; getModel returns whatever was stored last.
   */
  public ServicesModel mModel;

  /**
   * Read back by getCallback; the subclass decides whether storing it also triggers a rebind.
   */
  public AddressSheet mCallback;

  /**
   * The views arrive already cast by the subclass from the array that mapBindings produced;
   * _localFieldCount sizes the base class's table of observed local fields.
   */
  public SheetAddressLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnAction, View line, MyRecyclerView list, ConstraintLayout titleLayout,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.line = line;
    this.list = list;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  public abstract void setModel(ServicesModel model);

  public ServicesModel getModel() {
    return mModel;
  }

  public abstract void setCallback(AddressSheet callback);

  public AddressSheet getCallback() {
    return mCallback;
  }

  public static SheetAddressLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // loads DataBindingUtil before inflating
    DataBindingUtil.getDefaultComponent();
    // With root null or attachToRoot false, the inflated hierarchy is returned without being added
    // to any parent.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static SheetAddressLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout into root, attaching only when attachToRoot is true, and
    // returns the binding tied to the new view.
    return ViewDataBinding.<SheetAddressLayoutBinding>inflateInternal(inflater, R.layout.sheet_address_layout, root, attachToRoot, component);
  }

  public static SheetAddressLayoutBinding inflate(LayoutInflater inflater) {
    // loads DataBindingUtil before inflating
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static SheetAddressLayoutBinding inflate(LayoutInflater inflater,
      Object component) {
    // There is no parent here, so layout params that a parent would supply are not applied and
    // nothing is attached.
    return ViewDataBinding.<SheetAddressLayoutBinding>inflateInternal(inflater, R.layout.sheet_address_layout, null, false, component);
  }

  public static SheetAddressLayoutBinding bind(View view) {
    // loads DataBindingUtil before binding
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static SheetAddressLayoutBinding bind(View view, Object component) {
    // Delegates to ViewDataBinding's static bind with this layout's id; the cast assumes view is
    // the root of that layout.
    return (SheetAddressLayoutBinding)bind(component, view, R.layout.sheet_address_layout);
  }
}
