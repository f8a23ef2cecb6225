/*
 * Builds the application's Hilt singleton component through ApplicationComponentManager and uses
 * it to inject MarketplaceApplication when the app is created. The component comes from a supplier
 * that the manager calls on demand, and both component accessors read from that same manager.
 */
package app.di;

import android.app.Application;

import com.dravirel.module.DaggerMarketplaceApplication_HiltComponents_SingletonC;
import com.dravirel.module.MarketplaceApplication;
import com.dravirel.module.MarketplaceApplication_GeneratedInjector;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/** Base application that sets up Hilt injection. */
public abstract class InjectedApplication extends Application implements GeneratedComponentManagerHolder {

	/**
	 * The supplier passes this application to ApplicationContextModule, so the built component has
	 * the application as its context.
	 */
	public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
		@Override
		public Object get() {
			return DaggerMarketplaceApplication_HiltComponents_SingletonC.builder()
					.applicationContextModule(new ApplicationContextModule(InjectedApplication.this)).build();
		}
	});

	@Override
	public void onCreate() {
		MarketplaceApplication_GeneratedInjector entryPoint = (MarketplaceApplication_GeneratedInjector) generatedComponent();
		// The cast requires the runtime class to be MarketplaceApplication; any other subclass
		// fails here.
		MarketplaceApplication application = (MarketplaceApplication) this;
		entryPoint.injectMarketplaceApplication(application);

		// Injection runs before super.onCreate(), so injected fields are already set when the base
		// onCreate runs.
		super.onCreate();
	}

	@Override
	public final ApplicationComponentManager componentManager() {
		return componentManager;
	}

	@Override
	public final Object generatedComponent() {
		return componentManager.generatedComponent();
	}
}
