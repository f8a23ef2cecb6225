/*
 * Gives a DialogFragment Hilt dependency injection: it wraps the host context in a
 * FragmentContextWrapper, lazily builds one FragmentComponentManager, and injects the fragment on
 * its first attach. Both onAttach overloads, getContext and componentManager creation all rely on
 * ensureContextWrapper or generatedComponent, so the wrapper and manager exist before injection
 * uses them. Injection casts this to BusinessInformationFragment, so any other subclass fails with
 * ClassCastException on attach.
 */
package base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.dravirel.module.presentation.buisness.BusinessInformationFragment;
import com.dravirel.module.presentation.buisness.BusinessInformationFragment_GeneratedInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class BaseHiltFragment extends DialogFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Built once from super.getContext() and then reused; getContext returns it instead of the raw
     * host context.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;


    // Lazily created
    public volatile FragmentComponentManager componentManager;
    /**
     * Lock object guarding the first creation of componentManager.
     */
    public final Object componentLock = new Object();
    /**
     * Set before injecting so that when both onAttach overloads run for one attach, the fragment
     * is injected only once.
     */
    public boolean injected = false;

    public BaseHiltFragment() {
    }

    public BaseHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Context getContext() {
        // Before attach, with no wrapper yet, this returns null instead of building a wrapper
        // around a null context; once a wrapper exists it is returned from then on.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Throws IllegalStateException when an existing wrapper belongs to a different activity,
        // as happens if the same fragment instance is attached to another activity.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        ensureContextWrapper();
        if (!injected) {
            injected = true;
            BusinessInformationFragment_GeneratedInjector injector = (BusinessInformationFragment_GeneratedInjector) generatedComponent();
            // The cast fails when this is not a BusinessInformationFragment
            BusinessInformationFragment fragment = (BusinessInformationFragment) this;
            injector.injectBusinessInformationFragment(fragment);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            BusinessInformationFragment_GeneratedInjector injector = (BusinessInformationFragment_GeneratedInjector) generatedComponent();
            // The cast fails when this is not a BusinessInformationFragment
            BusinessInformationFragment fragment = (BusinessInformationFragment) this;
            injector.injectBusinessInformationFragment(fragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Rewraps the inflater so that inflated views see the Hilt-aware context.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Called for its side effect of creating componentManager, so this never returns a manager
        // that has not been built.
        generatedComponent();
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the volatile field is tested without the lock, then again under
        // componentLock, so racing threads build only one manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that ViewModels obtained through this fragment can be built
        // by Hilt.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
