package app.di;

import android.app.Application;

import com.dravirel.module.MarketplaceApplication;

/** Base application that sets up Hilt injection. */
public abstract class InjectedApplication extends Application implements vq.b_2 {

	public final dagger.hilt.android.internal.managers.d_2 componentManager = new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.e_2() {
	});

	@Override
	public void onCreate() {
		// Injection runs before super.onCreate, so injected fields are set when the application
		// starts.
		MarketplaceApplicationInjector entryPoint = (MarketplaceApplicationInjector) t();
		MarketplaceApplication application = (MarketplaceApplication) this;
		entryPoint.injectMarketplaceApplication();

		super.onCreate();
	}

	@Override
	public final Object t() {
		return componentManager.t();
	}
}
