/*
 * Makes a fragment injectable by Hilt and gives it a context and inflater that reach the
 * fragment's Hilt component. The component manager is created lazily under a double-checked lock.
 * The context wrapper is created once, from the first attach or the first getContext call after
 * attach. Attaching checks that the wrapper still belongs to the same activity, builds the
 * wrapper, then injects. Injection picks the injector by the concrete subclass (splash, login or
 * email screen), and a flag makes it run only once per instance.
 */
package app.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dravirel.module.core.base.BaseFragment;
import com.dravirel.module.feature_authentication.presentation.email_auth.send.EmailFragment;
import com.dravirel.module.feature_authentication.presentation.email_auth.send.EmailFragment_GeneratedInjector;
import com.dravirel.module.feature_authentication.presentation.login.LoginFragment;
import com.dravirel.module.feature_authentication.presentation.login.LoginFragment_GeneratedInjector;
import com.dravirel.module.feature_authentication.presentation.splash.SplashFragment;
import com.dravirel.module.feature_authentication.presentation.splash.SplashFragment_GeneratedInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * A base Fragment that wraps its context for Hilt and injects itself when attached.
 *
 * @see BaseFragment
 */
public abstract class BaseHiltFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    public BaseHiltFragment() {}

    /**
     * Final, so subclasses cannot bypass this; the super factory is wrapped so Hilt can build
     * ViewModels it knows about, with the plain factory as fallback.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }


    /**
     * AndroidX calls this from onAttach(Context) when the host has an activity, so both overrides
     * run on one attach; the wrapper null check and the injected flag make the second pass do
     * nothing.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fragment kept across an activity change would still hold the old activity's wrapper;
        // the check throws IllegalStateException instead of injecting against a stale component.
        dagger.hilt.internal.Preconditions.checkState(
                componentContextWrapper == null
                        || FragmentComponentManager.findActivity(componentContextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    /**
     * Creates the wrapper from the unwrapped context only while none exists, so later calls reuse
     * it.
     */
    private void initContextWrapper() {
        if (componentContextWrapper == null) {
            Context superContext = super.getContext();
            componentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(superContext, this);
        }
    }

    /**
     * Before the first attach both contexts are null and null is returned; once a wrapper exists
     * it is returned even if the superclass context is null.
     */
    @Override public Context getContext() {
        if (super.getContext() == null && componentContextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return componentContextWrapper;
    }

    /**
     * Passes the layout id to Fragment, whose default onCreateView inflates it through the wrapped
     * inflater below.
     */
    public BaseHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /** Injects this fragment's members once, on the first attach. */
    public void inject() {
        // The flag is set before the injector runs, so the repeat call from the second onAttach
        // skips it. A subclass that is none of the three screens is marked injected with nothing
        // injected.
        if (!injected) {
            injected = true;
            // Each sign-in screen has its own injector in the fragment's Hilt component.
            if (this instanceof SplashFragment) {
                ((SplashFragment_GeneratedInjector) generatedComponent()).injectSplashFragment((SplashFragment) this);
            } else if (this instanceof LoginFragment) {
                ((LoginFragment_GeneratedInjector) generatedComponent()).injectLoginFragment((LoginFragment) this);
            } else if (this instanceof EmailFragment) {
                ((EmailFragment_GeneratedInjector) generatedComponent()).injectEmailFragment((EmailFragment) this);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    /**
     * Each call builds a new wrapper around the superclass inflater, so views inflated by this
     * fragment get a context tied to the fragment's component.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }


    // Generated component implementation.
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards only the first creation of componentManager; the field is volatile, so readers
     * outside the lock see the finished object.
     */
    public final Object componentLock = new Object();

    /**
     * Null until initContextWrapper first runs during attach or getContext.
     */
    public ViewComponentManager.FragmentContextWrapper componentContextWrapper;

    @Override
    public final FragmentComponentManager componentManager() {
        // Called for its side effect of creating the manager, so this never returns null.
        generatedComponent();
        return componentManager;
    }

    /**
     * Returns the generated component used by Hilt to inject this Fragment.
     */
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test skips the lock once the manager exists, and the
        // inner test stops two threads that both saw null from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public boolean injected = false;

}
