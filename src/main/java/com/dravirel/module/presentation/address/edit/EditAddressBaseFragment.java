package com.dravirel.module.presentation.address.edit;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dravirel.module.core.base.fragment.MainFragment;
import com.dravirel.module.core.base.fragment.FragmentTypes;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base for EditDravirelFragment: builds one fragment-bound context and injects once per instance.
 */
public abstract class EditAddressBaseFragment extends MainFragment {
  public ViewComponentManager.FragmentContextWrapper componentContext;

  public boolean injected = false;

  public EditAddressBaseFragment(FragmentTypes fragmentTypes) {
    super(fragmentTypes);
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && componentContext == null) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  public final void initComponentContext() {
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public final void inject() {
    // Both onAttach overloads call this; the flag makes injection happen once.
    if (!injected) {
      injected = true;
      ((EditDravirelFragment_GeneratedInjector) generatedComponent()).injectEditDravirelFragment((EditDravirelFragment) this);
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
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }
}
