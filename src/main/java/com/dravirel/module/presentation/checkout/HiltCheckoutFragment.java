/*
 * Wraps the fragment's context for Hilt and injects CheckoutFragment's dependencies when it first
 * attaches. getContext and onGetLayoutInflater hand out wrapped contexts, so lookups and inflated
 * views go through the fragment's component. The injected flag and the null check on
 * componentContext make later attach calls reuse what the first one built.
 */
package com.dravirel.module.presentation.checkout;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dravirel.module.core.base.fragment.FragmentTypes;
import com.dravirel.module.core.base.fragment.MainFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;
/**
 * Hilt-style base for CheckoutFragment. Both onAttach overloads funnel into the same one-time
 * setup.
 */
public abstract class HiltCheckoutFragment extends MainFragment {
    /**
     * Built once from the first non-null base context, then kept and reused.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean injected = false;

    public HiltCheckoutFragment(FragmentTypes fragmentTypes) {
        super(fragmentTypes);
    }

    @Override
    public final Context getContext() {
        // Before the first attach there is no base context to wrap, so null is returned instead of
        // a wrapper around null.
        if (super.getContext() == null && this.componentContext == null) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    public final void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            // Set before injecting, so a second onAttach call skips injection.
            this.injected = true;
            CheckoutFragment_GeneratedInjector component = (CheckoutFragment_GeneratedInjector) generatedComponent();
            // Fails early if this base class is used by another fragment type.
            CheckoutFragment checkoutFragment = (CheckoutFragment) this;
            component.injectCheckoutFragment(checkoutFragment);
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
        // Each inflater is wrapped, so views inflated from it get the component context too.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper built for one activity must not be reused after attaching to a different
        // activity.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }
}
