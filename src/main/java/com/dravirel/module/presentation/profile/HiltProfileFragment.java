/*
 * Wraps this fragment's context and layout inflater with Hilt's FragmentComponentManager so that
 * views built for it can reach the fragment. It also injects the fragment's dependencies on
 * attachment. Both onAttach overloads create the shared contextWrapper before calling inject, so
 * from attachment onward getContext returns the wrapper. The injected flag limits injection to
 * once per instance. inject casts this to ProfileFragment, so any other subclass fails there with
 * a ClassCastException.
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

public abstract class HiltProfileFragment extends MainFragment {

  /**
   * Created once from the base context and then reused, so every later getContext call returns the
   * same wrapper object.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Set before the injector runs, so a second onAttach call skips injection.
   */
  public boolean injected = false;

  public HiltProfileFragment(FragmentTypes types) {
    super(types);
  }

  @Override
  public final Context getContext() {
    // Null only before the first attach; once the wrapper exists it is still returned even if the
    // base context has gone.
    if (super.getContext() == null && contextWrapper == null) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      // Uses super.getContext() because this class's own getContext would come back here.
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
    // Views inflated with the returned inflater get a context that also wraps this fragment.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // Throws IllegalStateException when a wrapper already exists but belongs to another activity,
    // for example when the same instance is reattached to a recreated activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      ProfileFragment_GeneratedInjector injector =
          (ProfileFragment_GeneratedInjector) generatedComponent();
      ProfileFragment fragment = (ProfileFragment) this;
      injector.injectProfileFragment(fragment);
    }
  }
}
