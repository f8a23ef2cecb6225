package app.di;

import androidx.lifecycle.ViewModelProvider;

import com.dravirel.module.core.base.activity.MyAppCompatActivity;

/** Base activity that sets up Hilt injection. */
public abstract class InjectedActivity extends MyAppCompatActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {

	/**
	 * The field is volatile so the unlocked null check in componentManager() sees a fully built manager.
	 */
	public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
	public final Object componentLock = new Object();
	/**
	 * Set to true by ContextAvailableListener before it injects.
	 */
	public boolean injected = false;

	public InjectedActivity() {
		// Injects once a context is available
		addOnContextAvailableListener(new ContextAvailableListener(this));
	}


	@Override
	public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
		// Double-checked locking creates only one component manager, even under concurrent calls.
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
				}
			}
		}
		return componentManager;
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	// Wraps the default view model factory
	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}

}
