/*
 * Sets the activity's injected flag before calling injectMainActivity, so any later
 * onContextAvailable call returns without injecting again. The activity must be a MainActivity at
 * runtime, or the cast throws.
 */
package app.di;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dravirel.module.MainActivity;
import com.dravirel.module.MainActivity_GeneratedInjector;

/** Injects the activity the first time a context becomes available. */
public final class ContextAvailableListener implements OnContextAvailableListener {
	public final InjectedActivity activity;

	public ContextAvailableListener(InjectedActivity injectedActivity) {
		this.activity = injectedActivity;
	}

	@Override
	public final void onContextAvailable(Context context) {
		InjectedActivity activity = this.activity;
		if (!activity.injected) {
			activity.injected = true;
			MainActivity act = (MainActivity) activity;
			((MainActivity_GeneratedInjector) activity.generatedComponent()).injectMainActivity(act);
		}
	}
}
