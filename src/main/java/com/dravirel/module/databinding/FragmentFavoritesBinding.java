/*
 * Base type for the favourites screen layout binding. It holds the toolbar, header text, tab strip
 * and pager, plus a callback fragment and a services model. Each variable is a protected field
 * with an abstract setter and a getter that returns the stored value. Static inflate and bind
 * methods use the favorites_fragment layout and the default binding component.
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
 * Typed access to favorites_fragment: the pager of favourite stores, its tabs and header.
 */
public abstract class FragmentFavoritesBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.TextView headerText;

  @NonNull
  public final com.dravirel.module.utils.view.SlidingTabLayout slidingTabs;

  @NonNull
  public final androidx.viewpager.widget.ViewPager favoritesPager;

  /**
   * Null until the subclass stores a fragment.
   */
  @Nullable
  protected com.dravirel.module.presentation.favourite.FavoritesFragment mCallback;

  /**
   * Null until the subclass stores a model.
   */
  @Nullable
  protected com.dravirel.module.ui.model.ServicesModel mModel;

  /**
   * The views are assigned once here from the subclass's bindings array and never change.
   */
  protected FragmentFavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.Toolbar toolbar, android.widget.TextView headerText, com.dravirel.module.utils.view.SlidingTabLayout slidingTabs, androidx.viewpager.widget.ViewPager favoritesPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.headerText = headerText;
    this.slidingTabs = slidingTabs;
    this.favoritesPager = favoritesPager;
  }

  /** The screen, as its layout hands it to its views. */
  public abstract void setCallback(@Nullable com.dravirel.module.presentation.favourite.FavoritesFragment callback);

  @Nullable
  public com.dravirel.module.presentation.favourite.FavoritesFragment getCallback() {
    // Returns the field as stored, or null if nothing was set.
    return mCallback;
  }

  /** The model the favourites come from. */
  public abstract void setModel(@Nullable com.dravirel.module.ui.model.ServicesModel model);

  @Nullable
  public com.dravirel.module.ui.model.ServicesModel getModel() {
    // Returns whatever setModel last stored, or null.
    return mModel;
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The resource is favorites_fragment, which does not follow the class name's order.
    return ViewDataBinding.<FragmentFavoritesBinding>inflateInternal(inflater, R.layout.favorites_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritesBinding bind(@NonNull View view) {
    // The view must be the root of a favorites_fragment layout.
    return (FragmentFavoritesBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.favorites_fragment);
  }
}
