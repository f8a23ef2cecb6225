/*
 * Posts a NavBarColorEvent built with 0 to the default EventBus whenever navigation reaches the
 * destination whose h equals R.id.homeFragment; all other destinations are ignored.
 */
package app.di;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.dravirel.module.ui.model.EventManager;
import com.ixvadex.barista.R;

public final class HomeNavColorListener implements NavController.OnDestinationChangedListener {

	/**
	 * Has no state, so one shared instance can serve every registration.
	 */
	public static final HomeNavColorListener INSTANCE = new HomeNavColorListener();
	
	@Override
	public final void onDestinationChanged(NavController navController, NavDestination navDestination, Bundle bundle) {
		if (navDestination.h == R.id.homeFragment) {
			org.greenrobot.eventbus.EventBus.getDefault().f(new EventManager.NavBarColorEvent(0));
		}
	}

}
