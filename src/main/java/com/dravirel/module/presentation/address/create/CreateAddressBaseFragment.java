package com.dravirel.module.presentation.address.create;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dravirel.module.core.base.fragment.FragmentTypes;
import com.dravirel.module.core.base.fragment.MainFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import createaddresscomponent.CreateDravirelInjector;

import dagger.hilt.internal.Preconditions;
/**
 * Hilt-style base for CreateDravirelFragment; its wrapper and injected flag are private.
 */
public abstract class CreateAddressBaseFragment extends MainFragment {
    /**
     * Typed as ContextWrapper, but initComponentContext only ever assigns a
     * FragmentContextWrapper.
     */
    private ContextWrapper componentContext;
    private boolean injected = false;

    public CreateAddressBaseFragment(FragmentTypes fragmentTypes) {
        super(fragmentTypes);
    }

    @Override
    public final Context getContext() {
        // Null only while neither the host context nor a wrapper exists. The wrapper outlives a
        // null host context.
        if (super.getContext() == null && this.componentContext == null) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    public final void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            // Set first, so inject runs its body at most once per instance.
            this.injected = true;
            CreateDravirelInjector component = (CreateDravirelInjector) generatedComponent();
            // Fails early if this base class is used by another fragment type.
            CreateDravirelFragment createDravirelFragment = (CreateDravirelFragment) this;
            component.injectCreateDravirelFragment();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on first attach, or when the wrapper's activity is the one now attaching.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }
}
