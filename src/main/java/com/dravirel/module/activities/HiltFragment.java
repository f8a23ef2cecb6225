/*
 * Adds Hilt field injection to a MainFragment. The first attach builds a Hilt context wrapper
 * around the host context and injects once, getContext returns that wrapper, and layout inflaters
 * are wrapped so that inflated views see it too. inject casts the generated component and this
 * fragment to the MyPaymentMethodsFragment types, so any other subclass fails with
 * ClassCastException.
 */
package com.dravirel.module.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dravirel.module.core.base.fragment.FragmentTypes;
import com.dravirel.module.core.base.fragment.MainFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltFragment extends MainFragment {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;
  public boolean injected = false;

  public HiltFragment(FragmentTypes types) {
    super(types);
  }

  @Override
  public final Context getContext() {
    // The result is null only before any attach; once a wrapper exists, it is returned even if the
    // base context is gone.
    if (super.getContext() == null && contextWrapper == null) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper =
          (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public final void inject() {
    // The flag is set first, so the two attach overloads, which can both run for one attach,
    // inject only once.
    if (!injected) {
      injected = true;
      MyPaymentMethodsFragment_GeneratedInjector injector = (MyPaymentMethodsFragment_GeneratedInjector) generatedComponent();
      MyPaymentMethodsFragment fragment = (MyPaymentMethodsFragment) this;
      injector.injectMyPaymentMethodsFragment(fragment);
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
    // Each call builds a new wrapper around the inflater and does not reuse the cached
    // contextWrapper.
    return LayoutInflater.from(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @SuppressWarnings("deprecation")
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The condition holds on the first attach, when there is no wrapper yet, or when the wrapper's
    // activity is this activity.
    dagger.hilt.internal.Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
