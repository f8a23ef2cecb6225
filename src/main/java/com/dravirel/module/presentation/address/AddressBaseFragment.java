package com.dravirel.module.presentation.address;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dravirel.module.core.base.fragment.FragmentTypes;
import com.dravirel.module.core.base.fragment.MainFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import presentation.address.sheet.PickerCallback;

import dagger.hilt.internal.Preconditions;
/**
 * Hilt-style base for DravirelPickerFragment: builds one fragment-bound context and injects once
 * per instance.
 */
public abstract class AddressBaseFragment extends MainFragment {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean injected = false;

    public AddressBaseFragment(FragmentTypes fragmentTypes) {
        super(fragmentTypes);
    }

    @Override
    public final Context getContext() {
        // Returns null only before any context exists. After that, the first wrapper is reused
        // even when the host context is gone.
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
            // Set before the component call, so repeated onAttach calls never inject twice.
            this.injected = true;
            PickerCallback component = (PickerCallback) generatedComponent();
            // Fails early if this base class is used by another fragment type.
            DravirelPickerFragment dravirelPickerFragment = (DravirelPickerFragment) this;
            component.onPicked();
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
        // Each inflater gets its own wrapper around the parent inflater; componentContext is not
        // reused here.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Short-circuits on first attach. Later, the wrapper's activity must match the one being
        // attached.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }
}
