package com.dravirel.module.feature_authentication.core.navigation;

import android.content.Context;

import androidx.navigation.fragment.NavHostFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base for AuthNavHostFragment: its own injector injects it when it is attached, before the
 * screens it hosts are restored.
 */
public abstract class AuthNavHostBase extends NavHostFragment implements GeneratedComponentManager<Object> {
    private FragmentComponentManager componentManager;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            componentManager = new FragmentComponentManager(this);
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((AuthNavHostFragment_GeneratedInjector) generatedComponent()).injectAuthNavHostFragment((AuthNavHostFragment) this);
    }
}
