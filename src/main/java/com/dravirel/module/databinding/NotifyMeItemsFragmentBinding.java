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
 * Typed access to notify_me_items_fragment: the views its screen reads.
 */
public abstract class NotifyMeItemsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View callback;

  @NonNull
  public final android.view.View notifyItems;

  @NonNull
  public final com.dravirel.module.ui.components.ProductListView productListView;

  @NonNull
  public final android.widget.LinearLayout titleLayout;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  protected NotifyMeItemsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View callback, android.view.View notifyItems, com.dravirel.module.ui.components.ProductListView productListView, android.widget.LinearLayout titleLayout, androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callback = callback;
    this.notifyItems = notifyItems;
    this.productListView = productListView;
    this.titleLayout = titleLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static NotifyMeItemsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<NotifyMeItemsFragmentBinding>inflateInternal(inflater, R.layout.notify_me_items_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotifyMeItemsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyMeItemsFragmentBinding bind(@NonNull View view) {
    return (NotifyMeItemsFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.notify_me_items_fragment);
  }
}
