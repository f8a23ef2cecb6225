/*
 * Gives typed access to the views of the search_fragment layout, plus the static entry points that
 * create that access. Every inflate overload ends in inflateInternal with
 * R.layout.search_fragment, so callers get back a binding whose public final fields already point
 * at the inflated views. bind wraps a view tree that was inflated elsewhere.
 * SearchFragmentBindingImpl finds each view and calls the constructor, which sets every field
 * exactly once.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravirel.module.ui.components.ProductListView;
import com.ixvadex.barista.R;

public abstract class SearchFragmentBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout clearSearch;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final TextView noSearchTv;

  @NonNull
  public final LinearLayout noSearchWrapper;

  @NonNull
  public final RelativeLayout popularSearchesLayout;

  @NonNull
  public final RecyclerView popularSearchesView;

  @NonNull
  public final ProductListView promoListView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RelativeLayout searchEditLayout;

  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final EditText searchProducts;

  @NonNull
  public final TextView suggestButton;

  @NonNull
  public final TextView title;

  /**
   * Views arrive in alphabetical field order, not layout order. Several parameters share a type,
   * such as the four RelativeLayouts and four TextViews, so a swapped pair would still compile and
   * bind the wrong view. Keep this order in step with the casts in the Impl.
   */
  public SearchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout clearSearch, TextView errorMessage, RelativeLayout loadingLayout,
      TextView noSearchTv, LinearLayout noSearchWrapper, RelativeLayout popularSearchesLayout,
      RecyclerView popularSearchesView, ProductListView promoListView, NestedScrollView scrollView,
      RelativeLayout searchEditLayout, RecyclerView searchList, EditText searchProducts,
      TextView suggestButton, TextView title) {
    // The local field count sizes the base class's tracking of observable fields; the Impl passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clearSearch = clearSearch;
    this.errorMessage = errorMessage;
    this.loadingLayout = loadingLayout;
    this.noSearchTv = noSearchTv;
    this.noSearchWrapper = noSearchWrapper;
    this.popularSearchesLayout = popularSearchesLayout;
    this.popularSearchesView = popularSearchesView;
    this.promoListView = promoListView;
    this.scrollView = scrollView;
    this.searchEditLayout = searchEditLayout;
    this.searchList = searchList;
    this.searchProducts = searchProducts;
    this.suggestButton = suggestButton;
    this.title = title;
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default component, which stays null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false the parent still supplies layout params for the root, but the
    // caller must add the root to a container itself.
    return ViewDataBinding.<SearchFragmentBinding>inflateInternal(inflater, R.layout.search_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout params have nothing to resolve against until
    // it is added to a container.
    return ViewDataBinding.<SearchFragmentBinding>inflateInternal(inflater, R.layout.search_fragment, null, false, component);
  }

  public static SearchFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from search_fragment, because the base bind picks
    // the binding class by this layout id.
    return (SearchFragmentBinding)bind(component, view, R.layout.search_fragment);
  }
}
