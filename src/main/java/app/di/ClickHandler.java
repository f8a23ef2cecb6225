/*
 * Dispatches view clicks for many screens through one listener class: the int given to the
 * constructor picks a branch in onClick, and that branch casts the stored owner to the screen type
 * it expects and calls into it. The branches cover environment switching with an app restart, back
 * navigation, permission requests, opening an active order, and a settings tap counter that offers
 * an environment change. The kind and the owner's runtime type must agree, because every branch
 * casts without checking.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.widget.w0_2;
import androidx.navigation.NavController;

import com.dravirel.module.MainActivity;
import com.dravirel.module.databinding.FragmentSettingsBinding;
import com.dravirel.module.feature_authentication.presentation.email_auth.send.EmailFragment;
import com.dravirel.module.feature_authentication.presentation.splash.SplashFragment;
import com.dravirel.module.pojos.RecentOrdersDto;
import com.dravirel.module.presentation.address.create.CreateDravirelFragment;
import com.dravirel.module.presentation.buisness.BusinessInformationFragment;
import com.dravirel.module.presentation.checkout.CheckoutFragment;
import com.dravirel.module.presentation.favourite.FavoritesFragment;
import com.dravirel.module.presentation.home.HomeFragment;
import com.dravirel.module.presentation.pick_drop.DetailsSheet;
import com.dravirel.module.presentation.pick_drop.PickDropFragment;
import com.dravirel.module.presentation.product.ProductFragment;
import com.dravirel.module.presentation.profile.AccountInfoSheet;
import com.dravirel.module.presentation.profile.ProfileFragment;
import com.dravirel.module.presentation.setting.SettingsFragment;
import com.dravirel.module.ui.model.ServicesModel;
import com.dravirel.module.ui.model.ViewRouter;
import com.dravirel.module.utils.EnvironmentType;
import com.dravirel.module.utils.PrefEnvironment;
import com.dravirel.module.utils.Utilities;
import com.google.android.material.snackbar.Snackbar;
import com.lannotix.fortpaymentsdk.presentation.stc.pay.StcPayFragment;
import com.ixvadex.barista.R;

import app.dialogs.ListAlertDialog;
import app.listeners.MultiClickDispatcher;
import app.presentation.settings.SettingsState;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.collections.CollectionsKt___CollectionsKt;

/**
 * Holds no state beyond its two final fields, so one instance can serve repeated clicks on the
 * same view.
 */
public final class ClickHandler implements View.OnClickListener {

	// Selects which handler runs
	public final int kind;
	/**
	 * Receiver of the click; its runtime type must match the branch chosen by kind, or the cast in
	 * onClick throws ClassCastException. Any kind outside 0 to 13 falls to the default branch and
	 * is treated as a StcPayFragment.
	 */
	public final Object owner;

	public ClickHandler(Object owner, int methodIndex) {
		this.kind = methodIndex;
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		switch (this.kind) {
			case 0: {
				MainActivity mainActivity = (MainActivity) owner;
				ServicesModel servicesModel = mainActivity.servicesModel;
				int newEnviromentNumber = servicesModel.getEnviroment();
				boolean canAdvance = newEnviromentNumber == EnvironmentType.PROD.getValue() || newEnviromentNumber == EnvironmentType.STAGING.getValue();
				// Moves on from prod or staging to the next environment, otherwise back to prod
				servicesModel.setEnviroment(canAdvance ? servicesModel.getEnviroment() + 1 : EnvironmentType.PROD.getValue());
				// commit() writes synchronously, so the flag saying an environment was chosen and
				// the new environment value are both stored before restartApp is called; the
				// stored value is read back from servicesModel after setEnviroment has changed it.
				SharedPreferences.Editor editor = mainActivity.getContext().getSharedPreferences("dravirel_preferences_version", Context.MODE_PRIVATE).edit();
				editor.putBoolean(PrefEnvironment.IS_ENVIRONMENT_SET.getValue(), true).commit();
				SharedPreferences.Editor editor2 = mainActivity.getContext().getSharedPreferences("dravirel_preferences_version", Context.MODE_PRIVATE).edit();
				editor2.putInt(PrefEnvironment.ENVIRONMENT.getValue(), mainActivity.servicesModel.getEnviroment()).commit();
				Utilities.Companion.restartApp(mainActivity);
				return;
			}
			case 1: {
				EmailFragment emailFragment = (EmailFragment) owner;
				NavController navController = emailFragment.navController;
				navController.popBackStack();
				return;
			}
			case 2: {
				SplashFragment splashFragment = (SplashFragment) owner;
				splashFragment.showLanguageSelection();
				return;
			}
			case 3: {
				ListAlertDialog dialog = (ListAlertDialog) owner;
				dialog.close();
				return;
			}
			case 4: {
				CreateDravirelFragment createDravirelFragment = (CreateDravirelFragment) owner;
				createDravirelFragment.requestLocationPermission();
				return;
			}
			case 5: {
				BusinessInformationFragment.confirm((BusinessInformationFragment) owner);
				return;
			}
			case 6: {
				CheckoutFragment.onPromoCodeClicked((CheckoutFragment) owner);
				return;
			}
			case 7: {
				FavoritesFragment favoritesFragment = (FavoritesFragment) owner;
				favoritesFragment.handleBackPress();
				return;
			}
			case 8: {
				HomeFragment homeFragment = (HomeFragment) owner;
				ArrayList<RecentOrdersDto> arrayList = homeFragment.activeOrders;
				// A null or empty activeOrders makes the click do nothing; the list is filled by
				// ValueObserver kind 1, which also attaches this handler with kind 8.
				if (!(arrayList == null || arrayList.isEmpty())) {
					ViewRouter viewRouter = ViewRouter.Companion.getInstance();
					MainActivity activity = homeFragment.getMainActivity();
					ArrayList<RecentOrdersDto> arrayList2 = homeFragment.activeOrders;
					Objects.requireNonNull(arrayList2);
					// Opens order details using the order uid of whichever element N returns from
					// the active orders list.
					viewRouter.openOrderDetails(activity, CollectionsKt___CollectionsKt.N(arrayList2).getOrderUid());
					return;
				}
				return;
			}
			case 9: {
				DetailsSheet detailsSheet = (DetailsSheet) owner;
				// Without camera permission this branch only asks for it and does not open the
				// picture dialog itself.
				if (detailsSheet.hasCameraPermissions()) {
					detailsSheet.openPictureDialog(PickDropFragment.getImageUrl());
					return;
				}
				detailsSheet.requestCameraPermissions();
				return;
			}
			case 10: {
				ProductFragment prodFragment = (ProductFragment) owner;
				prodFragment.onAddToOrderClicked();
				return;
			}
			case 11: {
				AccountInfoSheet.showGenderPicker((AccountInfoSheet) owner);
				return;
			}
			case 12: {
				ProfileFragment profFragment = (ProfileFragment) owner;
				profFragment.requireActivity().runOnUiThread(new w0_2(profFragment, 4));
				return;
			}
			case 13: {
				SettingsFragment settingsFragment = (SettingsFragment) owner;
				// Offers an environment switch after more than ten taps
				((SettingsState) settingsFragment.getViewModel().state.getValue()).tapCount++;
				// The counter is not reset here, so every tap after the tenth shows the snackbar
				// again; for example, tap 11 and tap 12 each show one.
				if (((SettingsState) settingsFragment.getViewModel().state.getValue()).tapCount > 10) {
					ServicesModel servicesModel2 = settingsFragment.getServicesModel();

					// The prompt names the next environment: staging offers development, dev
					// offers production, and any other value, prod included, offers staging.
					String message = "Switch to Staging Environment?";
					if (servicesModel2.getEnviroment() == EnvironmentType.STAGING.getValue()) {
						message = "Switch to Development Environment?";
					} else if (servicesModel2.getEnviroment() == EnvironmentType.DEV.getValue()) {
						message = "Switch to Production Environment?";
					}

					FragmentSettingsBinding fragmentSettingsBinding = settingsFragment.binding;
					Snackbar snackbar = Snackbar.make(fragmentSettingsBinding.root, message, 0);
					snackbar.G(c0.a_2.b(settingsFragment.requireActivity(), R.color.white));
					snackbar.F(c0.a_2.b(settingsFragment.requireActivity(), R.color.primaryColor));
					// The SWITCH action is handled by MultiClickDispatcher with index 7 on the
					// fragment; this branch changes no environment itself.
					snackbar.setAction("SWITCH", new MultiClickDispatcher(settingsFragment, 7));
					snackbar.H();
					return;
				}
				return;
			}
			default: {
				StcPayFragment.j((StcPayFragment) owner, v);
				return;
			}
		}
	}
}
