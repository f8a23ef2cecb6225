/*
 * Serves several callback interfaces from one class, and what owner holds depends on which
 * callback is used. These are bottom bar selection in MainActivity, activity results for
 * AuthActivity or PermissionHelper, a b callback that refreshes MapFragment markers, and a test
 * that matches an in-app messaging campaign against a trigger string. Only onActivityResult reads
 * kind; the other callbacks depend on the owner the instance was built with.
 */
package app.di;

import android.view.MenuItem;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.dravirel.module.MainActivity;
import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthActivity;
import com.dravirel.module.presentation.map.MapFragment;
import com.dravirel.module.utils.Utilities;
import com.dravirel.module.utils.permission.PermissionHelper;
import com.firebase.ui.auth.FirebaseUiException;
import com.firebase.ui.auth.IdpResponse;
import com.google.android.material.navigation.NavigationBarView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto$ThickContent;
import com.ixvadex.barista.R;

import auth.activity.AuthEvent;

import java.util.Map;
import java.util.Objects;

public final class MultiCallbackListener implements NavigationBarView.OnItemSelectedListener, ActivityResultCallback, ge.a_2.c_2, fs.d_2 {

	// Selects which handler runs
	public final int kind;
	public final Object owner;

	public MultiCallbackListener(Object owner, int methodIndex) {
		this.kind = methodIndex;
		this.owner = owner;
	}

	@Override
	public final boolean onNavigationItemSelected(MenuItem item) {
		MainActivity mainActivity = (MainActivity) owner;
		// The basket is opened directly and not marked as selected
		if (item.getItemId() == R.id.basket) {
			mainActivity.getNavController().navigate(R.id.basketFragment, null, null);
		} else {
			m1.f_2.b(item, mainActivity.getNavController());
		}
		// Returning false for the basket keeps the previous bar item shown as selected; any other
		// item returns true after m1.f_2.b is called with it.
		return item.getItemId() != R.id.basket;
	}

	@Override
	public final void onActivityResult(Object value) {
		// Kind 1 handles the sign in result; every other kind goes to PermissionHelper with the
		// value cast to a Map.
		switch (this.kind) {
			case 1:
				AuthActivity authActivity = (AuthActivity) owner;
				ActivityResult activityResult = (ActivityResult) value;
				Utilities.hideLoader();
				IdpResponse response = IdpResponse.fromResultIntent(activityResult.b);
				// Only a non null response with a equal to -1 verifies the current Firebase user;
				// requireNonNull throws if no user is signed in at that point.
				if (response != null && activityResult.a == -1) {

					FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
					Objects.requireNonNull(firebaseUser);
					authActivity.getAuthViewModel().onEvent(new AuthEvent.VerifyUser(firebaseUser));

				} else if (response != null) {
					FirebaseUiException error = response.getError();

					// Error code 1 shows the connection toast and code 0 the unknown error toast;
					// other codes, or a null response, show nothing beyond hiding the loader.
					if (error != null && error.getErrorCode() == 1) {
						Toast.makeText(authActivity, "Please Check your Internet Connection", Toast.LENGTH_SHORT).show();
					} else if (response.getError() != null && response.getError().getErrorCode() == 0) {
						Toast.makeText(authActivity, "Unknown Error", Toast.LENGTH_SHORT).show();
					}
				}
				return;
		}

		PermissionHelper.onPermissionsResult((PermissionHelper) owner, (Map) value);
	}

	@Override
	public final void b() {
		MapFragment.updateMarkersAndBounds((MapFragment) owner);
	}

	@Override
	public final boolean test(Object obj) {
		String trigger = (String) owner;
		CampaignProto$ThickContent thickContent = (CampaignProto$ThickContent) obj;
		// An ON_FOREGROUND trigger matches at once when B() is true; otherwise each condition from
		// E() is compared by z() text and by y().z(), and the first match returns true.
		if (trigger.equals("ON_FOREGROUND") && thickContent.B()) {
			return true;
		}
		for (nj.g_2 condition : thickContent.E()) {
			if (condition.z().toString().equals(trigger) || condition.y().z().equals(trigger)) {
				String.format("The event %s is contained in the list of triggers", trigger);
				ux.a_2.u();
				return true;
			}
		}
		return false;
	}
}
