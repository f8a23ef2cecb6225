/*
 * Hilt base for the feedback bottom sheet. It wraps the fragment's context in a component-bound
 * wrapper, builds the fragment component manager lazily, and injects the sheet as a FeedbackSheet
 * on attach. Whichever onAttach overload runs first creates the wrapper and injects. The injected
 * flag stops the other overload from injecting again. getContext and onGetLayoutInflater both hand
 * out wrapped contexts, so views inflated by the subclass resolve dependencies through the
 * fragment component, and the default ViewModel factory goes through Hilt's fragment factory.
 */
package app.feedback;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravirel.module.core.base.fragment.RoundedBottomSheetDialogFragment;
import com.dravirel.module.presentation.feedback.FeedbackSheet;
import com.dravirel.module.presentation.feedback.FeedbackSheet_GeneratedInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * A fragment intended to be subclassed and used with Hilt.
 *
 * <p>After calling {@link #onAttach(android.content.Context)}, usages of {@link #getContext()}
 * within the subclass will wrap the context passed in with a {@link
 * ViewComponentManager.FragmentContextWrapper}.
 */
public abstract class BaseFeedbackSheet extends RoundedBottomSheetDialogFragment
        implements GeneratedComponentManager<Object> {
    /**
     * Wrapper around the host context, built on first need after attach and then kept. Because it
     * is kept, the Activity overload of onAttach checks that a later attach targets the same
     * activity.
     */
    private ContextWrapper componentContext;
    /**
     * Lock object used only for the double-checked creation of componentManager.
     */
    private final Object componentManagerLock = new Object();

    /**
     * Volatile so a thread that skips the lock in generatedComponent still sees a fully
     * constructed manager.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * Set before injection runs, so the second onAttach overload in the same attach does not
     * inject twice.
     */
    private boolean injected = false;

    @Override
    public Context getContext() {
        // Before attach there is neither a host context nor a wrapper, so this returns null
        // instead of wrapping a null context.
        if (super.getContext() == null && componentContext == null) {
            return null;
        } else {
            ensureComponentContext();
            return componentContext;
        }
    }

    /**
     * Idempotent: the first call wraps super.getContext() and later calls change nothing.
     * getContext and both onAttach overloads rely on this.
     */
    public final void ensureComponentContext() {
        if (componentContext == null) {
            Context superContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(superContext, this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            // Fails fast when the subclass is not a FeedbackSheet.
            FeedbackSheet sheet = (FeedbackSheet) this;
            ((FeedbackSheet_GeneratedInjector) generatedComponent()).injectFeedbackSheet(sheet);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is rewrapped too, so views inflated through it see the same component-bound
        // context as getContext.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The first check avoids locking once the manager exists. The second check inside the lock
        // stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @SuppressWarnings("deprecation") // overriding a deprecated method, so ok to override.
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If a wrapper already exists from an earlier attach, the activity it wraps must be the
        // one passed now, or checkState throws with the message below.
        ContextWrapper wrappedContext = this.componentContext;
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments"
                                + " should not be retained."
        );
        ensureComponentContext();
        if (!injected) {
            injected = true;
            // Fails fast when the subclass is not a FeedbackSheet.
            FeedbackSheet sheet = (FeedbackSheet) this;
            ((FeedbackSheet_GeneratedInjector) generatedComponent()).injectFeedbackSheet(sheet);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is layered over the default factory from the superclass, so
        // Hilt-annotated ViewModels can be created for this sheet.
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }
}
