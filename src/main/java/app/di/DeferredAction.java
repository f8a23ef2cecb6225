/*
 * Runs one of several deferred UI actions picked by the int given to the constructor: hiding the
 * main navigation bar, moving focus in an address or user details sheet, or calling d on a
 * material timepicker object. The owner must match the type that the chosen kind casts to. Any
 * kind above 2 takes the default branch.
 */
package app.di;

import android.view.View;
import com.dravirel.module.MainActivity;
import com.dravirel.module.databinding.MainActivityBinding;
import com.dravirel.module.presentation.profile.UserDetailsSheet;

import app.address.AddressDetailsBottomSheet;

public final class DeferredAction implements Runnable {

	// Selects which action runs
	public final int kind;
	public final Object owner;

	public DeferredAction(Object owner, int num) {
		this.kind = num;
		this.owner = owner;
	}

	@Override
	public final void run() {
		switch (this.kind) {
			case 0: {
				MainActivity mainActivity = (MainActivity) owner;
				MainActivityBinding mainActivityBinding = mainActivity.binding;
				mainActivityBinding.navigationBar.setVisibility(View.GONE);
				return;
			}
			case 1:
				AddressDetailsBottomSheet.focusNextEmptyField((AddressDetailsBottomSheet) owner);
				return;
			case 2: {
				UserDetailsSheet.focusNameField((UserDetailsSheet) owner);
				return;
			}
			default:
				((com.google.android.material.timepicker.a_2) owner).d();
		}

	}
}
