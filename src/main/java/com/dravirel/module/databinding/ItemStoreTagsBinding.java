/*
 * Exposes the header text and the recycler view named list of the item_store_tags layout as final
 * fields. A binding is obtained either by inflating the layout or by wrapping a root already
 * inflated from it. Both paths go through the data binding library with its default component,
 * which returns the subclass registered for this layout.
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
 * Typed access to item_store_tags: the views its screen reads.
 */
public abstract class ItemStoreTagsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView headerText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView list;

  /**
   * Receives the views in the order header, then list; both fields are final, so they keep those
   * views for the binding's life.
   */
  protected ItemStoreTagsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView headerText, androidx.recyclerview.widget.RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.list = list;
  }

  @NonNull
  public static ItemStoreTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemStoreTagsBinding>inflateInternal(inflater, R.layout.item_store_tags, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStoreTagsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root stays detached and the layout parameters from its XML are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreTagsBinding bind(@NonNull View view) {
    // Requires a root inflated from item_store_tags, because the library resolves the binding from
    // that layout id.
    return (ItemStoreTagsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_store_tags);
  }
}
