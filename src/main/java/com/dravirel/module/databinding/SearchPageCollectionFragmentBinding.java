/*
 * Gives typed access to the two views of the search_page_collection_fragment layout, a list and a
 * title, through public final fields that are set once in the constructor. The inflate overloads
 * differ only in whether a parent and a binding component are supplied, and all reach
 * inflateInternal with the same layout id. bind wraps a view already inflated from that layout.
 * SearchPageCollectionFragmentBindingImpl does the view lookup and calls the constructor.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvadex.barista.R;

public abstract class SearchPageCollectionFragmentBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView popularCollectionList;

  @NonNull
  public final TextView title;

  /**
   * Takes the list before the title, while the Impl numbers title as slot 1 and the list as slot
   * 2. The Impl's argument order bridges the two.
   */
  public SearchPageCollectionFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView popularCollectionList, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popularCollectionList = popularCollectionList;
    this.title = title;
  }

  @NonNull
  public static SearchPageCollectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchPageCollectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<SearchPageCollectionFragmentBinding>inflateInternal(inflater, R.layout.search_page_collection_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static SearchPageCollectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchPageCollectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must attach the root.
    return ViewDataBinding.<SearchPageCollectionFragmentBinding>inflateInternal(inflater, R.layout.search_page_collection_fragment, null, false, component);
  }

  public static SearchPageCollectionFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchPageCollectionFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of the base bind, which picks the binding class from this layout id, so the
    // view must come from this layout.
    return (SearchPageCollectionFragmentBinding)bind(component, view, R.layout.search_page_collection_fragment);
  }
}
