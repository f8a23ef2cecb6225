/*
 * Base type for the favourite-stores layout binding. It keeps the empty-state view and the list
 * that the subclass hands in, and it declares no variables. Static inflate and bind methods reach
 * fragment_favorite_stores through the default binding component.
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
 * Typed access to fragment_favorite_stores: the views its screen reads.
 */
public abstract class FragmentFavoriteStoresBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View favoritesEmpty;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewFavoriteStore;

  /**
   * Both views come from slots 1 and 2 of the subclass's bindings array.
   */
  protected FragmentFavoriteStoresBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View favoritesEmpty, androidx.recyclerview.widget.RecyclerView recyclerViewFavoriteStore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favoritesEmpty = favoritesEmpty;
    this.recyclerViewFavoriteStore = recyclerViewFavoriteStore;
  }

  @NonNull
  public static FragmentFavoriteStoresBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<FragmentFavoriteStoresBinding>inflateInternal(inflater, R.layout.fragment_favorite_stores, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFavoriteStoresBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteStoresBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_favorite_stores layout, and the result is cast to
    // this type.
    return (FragmentFavoriteStoresBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_favorite_stores);
  }
}
