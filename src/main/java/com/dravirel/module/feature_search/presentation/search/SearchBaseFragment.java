/*
 * Sets up dependency injection for SearchFragment. Both onAttach overloads first build a component
 * context wrapper around the fragment's context and then inject the fragment, at most once.
 * getContext hands out that wrapper in place of the raw context. The layout inflater is rebuilt
 * over a wrapped context, so views inflated by the fragment resolve against the same component.
 */
package com.dravirel.module.feature_search.presentation.search;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dravirel.module.core.base.fragment.FragmentTypes;
import com.dravirel.module.core.base.fragment.MainFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;
public abstract class SearchBaseFragment extends MainFragment {
  /**
   * Created lazily and then kept. onAttach(Activity) compares the activity it resolves to with the
   * one being attached.
   */
  public ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * Both onAttach overloads call inject, so this flag keeps the injector from running twice.
   */
  public boolean injected = false;

  public SearchBaseFragment(FragmentTypes fragmentTypes) {
    super(fragmentTypes);
  }

  @Override
  public final Context getContext() {
    // Returns null only while there is no base context and no wrapper yet. Once a wrapper exists,
    // it is returned even if super.getContext() is null.
    if (super.getContext() == null && componentContext == null) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  public final void initComponentContext() {
    // Only the first call creates the wrapper; later calls keep it, even if the base context has
    // changed.
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      SearchFragment_GeneratedInjector component =
          (SearchFragment_GeneratedInjector) generatedComponent();
      // Fails early if this base class is used by another fragment type.
      SearchFragment fragment = (SearchFragment) this;
      component.injectSearchFragment(fragment);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater from super so that inflated views get a Hilt-aware context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
    // A wrapper left from an earlier attach must resolve to this same activity; otherwise
    // checkState throws.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }
}
