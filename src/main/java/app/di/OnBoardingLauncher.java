/*
 * Starts OnBoardingActivity from the held MainActivity when run, building the intent with that
 * activity's context. Because it is a Runnable, it can be posted to run later.
 */
package app.di;

import android.content.Context;
import android.content.Intent;

import com.dravirel.module.MainActivity;
import com.dravirel.module.activities.OnBoardingActivity;
import com.dravirel.module.core.base.activity.MyAppCompatActivity;

public final class OnBoardingLauncher implements Runnable {

	public final MainActivity activity;

	public OnBoardingLauncher(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		MyAppCompatActivity activity = this.activity;
		Context context = activity.getContext();
		Intent intent = new Intent(context, OnBoardingActivity.class);
		activity.startActivity(intent);
	}
}
