/*
 * Gives the time picker fragment a Hilt-wrapped context and inflater, and injects its members
 * once. Attachment drives both steps: each onAttach overload calls super, then builds
 * contextWrapper, then calls inject, in that order. The wrapper is cached, and injection is
 * flagged done, so the repeated attach callbacks do no extra work. The reattach precondition
 * rejects an instance that already belongs to another activity. inject casts this to
 * TimePickerFragment, which limits the subclasses that can use this class.
 */
package com.dravirel.module.presentation.time_picker;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dravirel.module.core.base.fragment.FragmentTypes;
import com.dravirel.module.core.base.fragment.MainFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltTimePickerFragment extends MainFragment {

  /**
   * Built once from the base context and reused for every getContext call after that.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Becomes true on the first inject call and is never reset here.
   */
  public boolean injected = false;

  public HiltTimePickerFragment(FragmentTypes types) {
    super(types);
  }

  @Override
  public final Context getContext() {
    // Null is possible only before the first attach, while no wrapper has been cached.
    if (super.getContext() == null && contextWrapper == null) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      // Calls super.getContext() so that it does not loop back through the overridden getContext.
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
    // Layouts inflated for the picker get a wrapped context that knows this fragment.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // Throws IllegalStateException if the cached wrapper's activity differs from the one now
    // attaching.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  public final void inject() {
    if (!injected) {
      // Set before the injector call so that later attaches skip it.
      injected = true;
      TimePickerFragment_GeneratedInjector injector = (TimePickerFragment_GeneratedInjector) generatedComponent();
      TimePickerFragment fragment = (TimePickerFragment) this;
      injector.injectTimePickerFragment(fragment);
    }
  }
}
