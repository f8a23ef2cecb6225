/*
 * Dispatches a View click to a per-screen action chosen by the int type given with its target
 * object. The actions include navigating between screens, clearing the home search field, toggling
 * voice-note playback, re-opening the main activity and finishing the payment gateway activity.
 * Each case casts target to the class its type expects, so the two constructor arguments must be
 * paired correctly; nothing checks this until the click. The clicked view is passed on only in
 * case 9.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;

import com.dravirel.module.components.OrderVoiceAndImageDialog;
import com.dravirel.module.core.base.fragment.MainFragment;
import com.dravirel.module.databinding.HomeFragmentBinding;
import com.dravirel.module.domain.model.response.DateTimeEntry;
import com.dravirel.module.presentation.address.address_list.MyAddressesFragment;
import com.dravirel.module.presentation.address.edit.EditDravirelFragment;
import com.dravirel.module.presentation.cart.BasketFragment;
import com.dravirel.module.presentation.home.HomeFragment;
import com.dravirel.module.presentation.profile.ProfileFragment;
import com.dravirel.module.presentation.setting.SettingsFragment;
import com.dravirel.module.presentation.time_picker.TimePickerFragment;
import com.dravirel.module.utils.Utilities;
import com.lannotix.fortpaymentsdk.presentation.stc.stc_token.RepeatStcFragment;
import com.ixvadex.barista.ActivityLannotixPaymentGateway;
import com.ixvadex.barista.R;

import bundles.BundleExtensions;
import kotlin.Pair;
import navigation.ProfileNavigator;
import preferences.AppPreferences;

/**
 * Click listener shared by several screens; {@code type} selects which screen's handler runs.
 */
public final class ViewClickDispatcher implements View.OnClickListener {
    /**
     * Fixed at construction, so a given instance always performs the same action.
     */
    public final int type;

    /**
     * Typed as Object, so a wrong class surfaces only as a ClassCastException inside the case that
     * type selects.
     */
    public final Object target;

    @Override
    public final void onClick(View view)
    {
        switch (this.type) {
            default: {
                // Every type outside 0–9 lands here, so target must then be an
                // ActivityLannotixPaymentGateway.
                Activity activity = (ActivityLannotixPaymentGateway) this.target;
                activity.finish();
                return;
            }
            case 9: {
                RepeatStcFragment.i((RepeatStcFragment) this.target, view);
                return;
            }
            case 8: {
                ProfileNavigator.handleClick((ProfileNavigator) this.target);
                return;
            }
            case 7: {
                TimePickerFragment fragment = (TimePickerFragment) this.target;
                // Nothing happens until an entry is selected. The second argument is true only
                // when the entry has a date; an entry whose getDate() is null is applied with
                // false.
                DateTimeEntry entry = fragment.selectedEntry;
                if (entry != null) {
                    fragment.applySelection(entry, entry.getDate() != null);
                }
                return;
            }
            case 6: {
                SettingsFragment fragment = (SettingsFragment) this.target;
                NavController navController = fragment.navController;
                // Opens the business graph with isSignUp set to false and no navigation options.
                navController.navigate(R.id.business_graph,
                        BundleExtensions.bundleOf(new Pair<>("isSignUp", Boolean.FALSE)), null);
                return;
            }
            case 5: {
                ProfileFragment fragment = (ProfileFragment) this.target;
                NavController navController = fragment.navController;
                navController.navigate(R.id.action_profileFragment_to_notifyMeItemsFragment, null, null);
                return;
            }
            case 4: {
                HomeFragment fragment = (HomeFragment) this.target;
                HomeFragmentBinding binding = fragment.binding;
                binding.hToolbar.searchField.setText("");
                return;
            }
            case 3: {
                // The cast still requires a BasketFragment, even though only MainFragment's goBack
                // is used.
                MainFragment fragment = (BasketFragment) this.target;
                fragment.goBack();
                return;
            }
            case 2: {
                EditDravirelFragment.handleClick((EditDravirelFragment) this.target);
                return;
            }
            case 1: {
                Fragment fragment = (MyAddressesFragment) this.target;
                // The same FALSE is stored under continueFinish and passed as the last argument to
                // openMainActivity, so the preference and the call agree.
                Boolean finish = Boolean.FALSE;
                AppPreferences.INSTANCE.put("continueFinish", finish);
                FragmentActivity activity = fragment.requireActivity();
                Utilities.openMainActivity(activity, false, false, false, null, finish);
                return;
            }
            case 0: {
                // The choice is made from isPlaying() at click time, so repeated taps alternate
                // between pausing and starting.
                OrderVoiceAndImageDialog dialog = (OrderVoiceAndImageDialog) this.target;
                // Toggles playback of the recorded voice note
                if (dialog.isPlaying()) {
                    dialog.pausePlayback();
                } else {
                    dialog.startPlayback();
                }
                return;
            }
        }
    }

    public ViewClickDispatcher(Object obj, int v) {
        this.type = v;
        this.target = obj;
    }
}
