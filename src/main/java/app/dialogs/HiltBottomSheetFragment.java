/*
 * Gives a rounded bottom sheet fragment Hilt dependency injection by hand. It lazily creates a
 * FragmentComponentManager, wraps the fragment's context and layout inflater with it, and injects
 * the fragment once on attach. Both onAttach overloads share the injected flag, so whichever runs
 * first performs the injection and the other skips it. The injection step casts the fragment to
 * ContactUsSheet and calls the ContactUsSheet injector. Default ViewModel factories are routed
 * through Hilt's fragment factory.
 */
package app.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravirel.module.core.base.fragment.RoundedBottomSheetDialogFragment;
import com.dravirel.module.libs.alertdialog.ContactUsSheet;
import com.dravirel.module.libs.alertdialog.ContactUsSheet_GeneratedInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;
/**
 * Base for bottom sheet fragments with generated Hilt injection.
 */
public abstract class HiltBottomSheetFragment extends RoundedBottomSheetDialogFragment implements GeneratedComponentManager  {

    private ContextWrapper componentContext;
    /**
     * volatile so the double-checked locking in generatedComponent sees a fully built manager from
     * any thread.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    /**
     * Returns a generated component for the fragment.
     */
    @Override
    public final Object generatedComponent() {
        // Checked once without the lock for speed and again inside it, so two threads cannot both
        // create a manager.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if(componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
    @Override
    public final Context getContext() {
        // Before attach there is no base context and no wrapper yet, so it returns null instead of
        // wrapping a null context.
        if (super.getContext() == null && componentContext == null) {
            return null;
        } else {
            ensureComponentContext();
            return componentContext;
        }
    }
    /**
     * Wraps the base context only once, and later calls keep the first wrapper.
     */
    public final void ensureComponentContext() {
        if (componentContext == null) {
            Context base = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(base, this);
        }
    }
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            ContactUsSheet_GeneratedInjector injector = ((ContactUsSheet_GeneratedInjector) generatedComponent());
            ContactUsSheet sheet = (ContactUsSheet) this;
            injector.injectContactUsSheet(sheet);
        }
    }
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater makes views inflated by this fragment receive the Hilt-aware
        // context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedActivity = componentContext;
        // Rejects a second attach to a different activity, because the cached wrapper and the
        // injected fields belong to the first one.
        Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            ContactUsSheet_GeneratedInjector injector = ((ContactUsSheet_GeneratedInjector) generatedComponent());
            ContactUsSheet sheet = (ContactUsSheet) this;
            injector.injectContactUsSheet(sheet);
        }
    }
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
