/*
 * Base type for notify_me_items_fragment bindings. It exposes the toolbar, the title layout, the
 * notify-items view and the product list view, and it holds a screen callback. The subclass finds
 * the four views by id and passes them up through the constructor. The callback is stored through
 * the subclass's setCallback and read back with getCallback. No expression in this binding uses
 * the callback.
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
 * Typed access to notify_me_items_fragment: the notify-me list, its empty note and header.
 */
public abstract class NotifyMeItemsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.LinearLayout titleLayout;

  @NonNull
  public final android.view.View notifyItems;

  /**
   * The list component for this screen, taken from slot 4 of the lookup array.
   */
  @NonNull
  public final com.dravirel.module.ui.components.ProductListView productListView;

  /**
   * Null until setCallback runs. It is written only by the subclass's setCallback, with no change
   * notification.
   */
  @Nullable
  protected com.dravirel.module.presentation.notify_me.NotifyMeItemsFragment mCallback;

  /**
   * All four views are stored in final fields, so they stay fixed for the life of the binding.
   */
  protected NotifyMeItemsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.Toolbar toolbar, android.widget.LinearLayout titleLayout, android.view.View notifyItems, com.dravirel.module.ui.components.ProductListView productListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.titleLayout = titleLayout;
    this.notifyItems = notifyItems;
    this.productListView = productListView;
  }

  /** The screen, as its layout hands it to its views. */
  public abstract void setCallback(@Nullable com.dravirel.module.presentation.notify_me.NotifyMeItemsFragment callback);

  @Nullable
  public com.dravirel.module.presentation.notify_me.NotifyMeItemsFragment getCallback() {
    // Returns whatever setCallback last stored. This is null if the callback was never set or was
    // set to null.
    return mCallback;
  }

  @NonNull
  public static NotifyMeItemsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<NotifyMeItemsFragmentBinding>inflateInternal(inflater, R.layout.notify_me_items_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotifyMeItemsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are dropped and the caller attaches the
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyMeItemsFragmentBinding bind(@NonNull View view) {
    return (NotifyMeItemsFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.notify_me_items_fragment);
  }
}
