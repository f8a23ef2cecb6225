package presentation.address.sheet;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravirel.module.core.base.fragment.RoundedBottomSheetDialogFragment;
import com.dravirel.module.presentation.address.AddressSheet;
import com.dravirel.module.presentation.address.AddressSheet_GeneratedInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;
/**
 * Gives AddressSheet its Hilt injection. It wraps the fragment's context in a Hilt component
 * context, lazily creates a single FragmentComponentManager, and injects the sheet once on first
 * attach. Both onAttach overloads run the same once-only injection, guarded by injected. Layout
 * inflation and the default ViewModel factory also go through Hilt's fragment wrappers. The
 * subclass must be AddressSheet, because attach casts this to it.
 */
public abstract class BaseAddressSheetFragment extends RoundedBottomSheetDialogFragment implements GeneratedComponentManager {
    /**
     * Built on first need from super.getContext() and then reused; it stays null until the
     * fragment has a base context.
     */
    private ContextWrapper componentContext;
    /**
     * The volatile field plus the lock below form a double-checked lazy creation, so concurrent
     * callers get one manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set before injecting, so that when both onAttach overloads run for one attach, injection
     * still happens once.
     */
    private boolean injected = false;

    @Override
    public final Context getContext() {
        // Returns null while neither the fragment nor the wrapper has a context. Otherwise it
        // makes sure the wrapper exists and returns it instead of the raw context.
        if (super.getContext() == null && this.componentContext == null) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    public final void initComponentContext() {
        // Only the first call that finds the wrapper null builds it; later calls leave it
        // unchanged.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            AddressSheet_GeneratedInjector callback = (AddressSheet_GeneratedInjector) generatedComponent();
            AddressSheet sheet = (AddressSheet) this;
            callback.injectAddressSheet(sheet);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is wrapped too, so views inflated by this fragment see the Hilt component
        // context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // The first attach passes because the wrapper is still null. A later attach fails if the
        // wrapper belongs to a different activity than the one now attaching.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            AddressSheet_GeneratedInjector callback = (AddressSheet_GeneratedInjector) generatedComponent();
            AddressSheet sheet = (AddressSheet) this;
            callback.injectAddressSheet(sheet);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory, built around the superclass's default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
