/*
 * Gives the profile web view fragment a Hilt context wrapper and one-time field injection, with
 * the same lifecycle handling as the other Hilt base fragments. Either onAttach overload builds
 * contextWrapper from the base context and then calls inject. The injected flag turns every call
 * after the first into a no-op. getContext and onGetLayoutInflater both hand out wrapped contexts,
 * so resources and inflated views resolve through the fragment's component. The cast in inject
 * means only ProfileWebViewFragment may extend this class.
 */
package com.dravirel.module.presentation.profile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dravirel.module.core.base.fragment.FragmentTypes;
import com.dravirel.module.core.base.fragment.MainFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltProfileWebViewFragment extends MainFragment {

  /**
   * Lazily built and never cleared here, so it outlives a detach.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Guards inject so that both attach callbacks together still inject only once.
   */
  public boolean injected = false;

  public HiltProfileWebViewFragment(FragmentTypes types) {
    super(types);
  }

  @Override
  public final Context getContext() {
    // Before the first attach there is nothing to wrap, so null is returned instead of building a
    // wrapper around null.
    if (super.getContext() == null && contextWrapper == null) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      // Reads the context from super to avoid recursing through the overridden getContext.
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
    // Each call wraps the inflater's context afresh rather than reusing contextWrapper.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // Checked before initContextWrapper, so an existing wrapper from another activity fails here
    // with IllegalStateException instead of being silently reused.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  public final void inject() {
    if (!injected) {
      // Flag flips first, so re-entry during injection cannot inject twice.
      injected = true;
      ProfileWebViewFragment_GeneratedInjector injector =
          (ProfileWebViewFragment_GeneratedInjector) generatedComponent();
      ProfileWebViewFragment fragment = (ProfileWebViewFragment) this;
      injector.injectProfileWebViewFragment(fragment);
    }
  }
}
