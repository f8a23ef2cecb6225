/*
 * Gives typed access to five views of the fragment_home_container layout, two RelativeLayouts and
 * three RecyclerViews. It also supplies static factories that either inflate that layout or attach
 * to a view already inflated from it. Every inflate overload ends in inflateInternal with
 * R.layout.fragment_home_container, and both bind overloads end in the base class bind with that
 * same id. Overloads without a component parameter use DataBindingUtil.getDefaultComponent(), so
 * callers normally pass only the inflater or the view.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvadex.barista.R;

/**
 * The fields are final and set only in the constructor, so each reference stays fixed for the life
 * of the binding.
 */
public abstract class FragmentHomeContainerBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout backgroundImage;

  @NonNull
  public final RelativeLayout homeBackgroundLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewCuisines;

  @NonNull
  public final RecyclerView recyclerViewSearch;

  public FragmentHomeContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout backgroundImage, RelativeLayout homeBackgroundLayout,
      RecyclerView recyclerView, RecyclerView recyclerViewCuisines,
      RecyclerView recyclerViewSearch) {
    // _localFieldCount goes to the base class, which sizes its list of observed fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.homeBackgroundLayout = homeBackgroundLayout;
    this.recyclerView = recyclerView;
    this.recyclerViewCuisines = recyclerViewCuisines;
    this.recyclerViewSearch = recyclerViewSearch;
  }

  @NonNull
  public static FragmentHomeContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters, and the inflated view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeContainerBinding>inflateInternal(inflater, R.layout.fragment_home_container, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentHomeContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout's root view gets no layout parameters from a
    // container.
    return ViewDataBinding.<FragmentHomeContainerBinding>inflateInternal(inflater, R.layout.fragment_home_container, null, false, component);
  }

  public static FragmentHomeContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind works from the layout id, and this cast narrows its result to this type.
    return (FragmentHomeContainerBinding)bind(component, view, R.layout.fragment_home_container);
  }
}
