/*
 * Holds final references to the six views of the time picker layout, filled once by the subclass
 * constructor. Both inflate overloads and bind go through ViewDataBinding with the default binding
 * component, so the concrete binding is chosen by layout id. The one-argument inflate inflates
 * without a parent and does not attach the view.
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
 * Typed access to time_picker_fragment: the views its screen reads.
 */
public abstract class FragmentTimePickerBinding extends ViewDataBinding {
  @NonNull
  public final com.applandeo.materialcalendarview.CalendarView calendarView;

  @NonNull
  public final android.widget.TextView deliveryTime;

  @NonNull
  public final android.widget.LinearLayout deliveryTimeWrapper;

  @NonNull
  public final android.widget.ListView list;

  @NonNull
  public final android.widget.TextView titleLabel;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * _localFieldCount goes to the base class unchanged; each view argument is stored exactly once,
   * and the fields stay final after this.
   */
  protected FragmentTimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount, com.applandeo.materialcalendarview.CalendarView calendarView, android.widget.TextView deliveryTime, android.widget.LinearLayout deliveryTimeWrapper, android.widget.ListView list, android.widget.TextView titleLabel, androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
    this.deliveryTime = deliveryTime;
    this.deliveryTimeWrapper = deliveryTimeWrapper;
    this.list = list;
    this.titleLabel = titleLabel;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentTimePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false leaves the view detached, while a non-null root still supplies its layout
    // parameters.
    return ViewDataBinding.<FragmentTimePickerBinding>inflateInternal(inflater, R.layout.time_picker_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not applied, so the caller must add the
    // returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimePickerBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from time_picker_fragment instead of inflating a new
    // one; the cast assumes that the returned binding is of this type.
    return (FragmentTimePickerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.time_picker_fragment);
  }
}
