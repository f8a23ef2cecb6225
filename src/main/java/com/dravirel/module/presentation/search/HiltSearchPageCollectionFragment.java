/*
 * Prepares the search page collection fragment for dependency injection. It replaces its context
 * and layout inflater with FragmentComponentManager wrappers that carry the fragment. The order at
 * attach time is fixed: the super callback runs, then contextWrapper is built from the
 * now-available base context, then inject runs once. getContext depends on that order, because it
 * returns null until a base context or wrapper exists. inject casts to
 * SearchPageCollectionFragment, so that is the only concrete subclass that works.
 */
package com.dravirel.module.presentation.search;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dravirel.module.core.base.fragment.FragmentTypes;
import com.dravirel.module.core.base.fragment.MainFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltSearchPageCollectionFragment extends MainFragment {

  /**
   * Shared by getContext and both onAttach methods; the null check in initContextWrapper keeps a
   * single instance.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Once true, inject does nothing, even across repeated attaches.
   */
  public boolean injected = false;

  public HiltSearchPageCollectionFragment(FragmentTypes types) {
    super(types);
  }

  @Override
  public final Context getContext() {
    // Example: a call before onAttach has both values null and yields null; after onAttach it
    // yields the wrapper.
    if (super.getContext() == null && contextWrapper == null) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      // Must run after super.onAttach, or super.getContext() would still be null.
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wrapping here, rather than only in getContext, lets layouts inflated through this inflater
    // resolve through the fragment.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // Fails with IllegalStateException when this instance already has a wrapper for another
    // activity, such as one that was retained across recreation.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      SearchPageCollectionFragment_GeneratedInjector injector =
          (SearchPageCollectionFragment_GeneratedInjector) generatedComponent();
      SearchPageCollectionFragment fragment = (SearchPageCollectionFragment) this;
      injector.injectSearchPageCollectionFragment(fragment);
    }
  }
}
