/*
 * Wraps the settings fragment's context and inflater for Hilt and injects its members once when it
 * attaches. contextWrapper is built lazily the first time a base context exists, and is kept
 * afterwards. Both attach paths share it. The injected flag stops the second attach callback from
 * injecting again. The reattach check in onAttach(Activity) stops one instance from serving two
 * different activities. inject casts this to SettingsFragment, so only that subclass fits.
 */
package com.dravirel.module.presentation.setting;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dravirel.module.core.base.fragment.FragmentTypes;
import com.dravirel.module.core.base.fragment.MainFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltSettingsFragment extends MainFragment {

  /**
   * Null until the first attach; after that it is the object getContext returns.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Guards inject so that injection runs at most once per instance.
   */
  public boolean injected = false;

  public HiltSettingsFragment(FragmentTypes types) {
    super(types);
  }

  @Override
  public final Context getContext() {
    // Gives null only while neither a base context nor a cached wrapper exists.
    if (super.getContext() == null && contextWrapper == null) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      // super.getContext() is used here because the overridden getContext would call back into
      // this method.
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
    // New layouts see a context that carries this fragment.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // Passes when no wrapper exists yet, or when the wrapper resolves to the same activity;
    // otherwise it throws IllegalStateException.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  public final void inject() {
    if (!injected) {
      // Set first so a nested or repeated call returns at once.
      injected = true;
      SettingsFragment_GeneratedInjector injector = (SettingsFragment_GeneratedInjector) generatedComponent();
      SettingsFragment fragment = (SettingsFragment) this;
      injector.injectSettingsFragment(fragment);
    }
  }
}
