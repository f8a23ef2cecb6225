/*
 * Routes a view click to one of several screen actions, picked by the integer type fixed at
 * construction, and runs that action on target. Each case casts target to one specific class, so
 * the (target, type) pair must match or the click fails with ClassCastException.
 * ReverseClickDispatcher follows the same scheme, and its case 0 moves the calendar pager the
 * other way.
 */
package app.handlers;

import android.view.View;

import androidx.navigation.NavController;
import androidx.viewpager.widget.ViewPager;

import com.applandeo.materialcalendarview.CalendarView;
import com.dravirel.module.feature_authentication.presentation.email_auth.success.EmailSuccessFragment;
import com.dravirel.module.feature_authentication.presentation.splash.SplashFragment;
import com.dravirel.module.presentation.address.create.CreateDravirelFragment;
import com.dravirel.module.presentation.address.edit.EditDravirelFragment;
import com.dravirel.module.presentation.product.ProductFragment;
import com.dravirel.module.presentation.profile.AccountInfoSheet;
import com.dravirel.module.presentation.profile.ProfileFragment;
import com.dravirel.module.presentation.setting.SettingsFragment;
import com.lannotix.fortpaymentsdk.presentation.credit.CreditCardPaymentActivity;
import com.ixvadex.barista.R;

import app.dialogs.ListAlertDialog;

import vf.u_2;

public final class ClickDispatcher implements View.OnClickListener {

    /**
     * The object the click action runs on; its runtime class must be the one the chosen type casts
     * to.
     */
    public final Object target;

    // Selects which click action runs for the target.
    public final int type;

    /**
     * Both values are set once here, and the dispatcher holds no other state.
     */
    public ClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(View view) {

        switch (type) {
            case 0: {
                // Reads the calendar's pager field e directly, so each click moves one page past
                // whatever page is showing.
                ViewPager viewPager = ((CalendarView) target).e;
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1); // next page
                break;
            }
            case 1: {
                NavController controller = ((EmailSuccessFragment) target).controller;
                // Leaves the current destination by popping it off the navigation back stack.
                controller.popBackStack();
                break;
            }
            case 2:
                ((SplashFragment) target).appUpdateManager.a();
                break;
            case 3:
                ((ListAlertDialog) target).onButtonClicked();
                break;
            case 4:
                CreateDravirelFragment.onLocationIconClicked((CreateDravirelFragment) target);
                break;
            case 5:
                EditDravirelFragment.onAutoCompleteClicked((EditDravirelFragment) target);
                break;
            case 6:
                ((ProductFragment) target).onItineraryItemClicked();
                break;
            case 7:
                AccountInfoSheet.onUserInfoClicked((AccountInfoSheet) target);
                break;
            case 8: {
                NavController navController = ((ProfileFragment) target).navController;
                // Passing null arguments and null navigation options leaves the action's own
                // defaults in effect.
                navController.navigate(R.id.action_profileFragment_to_orderHistoryFragment, null, null);
                break;
            }
            case 9:
                SettingsFragment.onSettingClicked((SettingsFragment) target);
                break;

            case 10:
                u_2.t((u_2) target);
                break;

            // Catch-all for 11 and any value outside 0 to 10, so target must then be a
            // CreditCardPaymentActivity; the clicked view is passed along as well.
            default:
                CreditCardPaymentActivity.h((CreditCardPaymentActivity) target, view);
                break;
        }
    }

}
