/*
 * Maps a view click to one of eight screen actions chosen by type, and each action runs on target
 * after it is cast to the class that case expects. Like ClickDispatcher it keeps no state beyond
 * its two fields, and its case 0 pages the calendar backward where that class pages forward.
 */
package app.handlers;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.viewpager.widget.ViewPager;

import com.applandeo.materialcalendarview.CalendarView;
import com.dravirel.module.feature_authentication.presentation.email_auth.trouble.EmailTroubleFragment;
import com.dravirel.module.presentation.address.create.CreateDravirelFragment;
import com.dravirel.module.presentation.address.edit.EditDravirelFragment;
import com.dravirel.module.presentation.feedback.FeedbackSheet;
import com.dravirel.module.presentation.product.ProductFragment;
import com.dravirel.module.presentation.profile.ProfileFragment;
import com.dravirel.module.presentation.setting.SettingsFragment;
import com.dravirel.module.ui.model.ViewRouter;
import com.ixvadex.barista.R;

public final class ReverseClickDispatcher implements View.OnClickListener {

    /**
     * Must be an instance of the class the chosen type casts to; otherwise the click throws
     * ClassCastException.
     */
    public final Object target;

    // Selects which click action runs for the target.
    public final int type;

    public ReverseClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0: {
                // On the first page the requested index is -1, which ViewPager clamps to 0, so the
                // click has no visible effect there.
                ViewPager viewPager = ((CalendarView) target).e;
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1); // previous page
                break;
            }

            case 1: {
                NavController controller = ((EmailTroubleFragment) target).controller;
                controller.popBackStack();
                break;
            }

            case 2:
                ((CreateDravirelFragment) target).submitForm();
                break;

            case 3:
                EditDravirelFragment.onAutoCompleteClearClicked((EditDravirelFragment) target);
                break;

            case 4:
                FeedbackSheet.onFeedbackClicked((FeedbackSheet) target);
                break;

            case 5:
                ((ProductFragment) target).onItineraryActionClicked();
                break;

            case 6: {
                NavController navController = ((ProfileFragment) target).navController;
                // Passing null arguments and null options keeps the action's own defaults.
                navController.navigate(R.id.action_profileFragment_to_myAddressFragment, null, null);
                break;
            }

            // Type 7, any larger value and any negative value all land here, so target must then
            // be a SettingsFragment.
            default: {
                SettingsFragment fragment = (SettingsFragment) target;
                ViewRouter router = fragment.getViewRouter();
                // requireActivity throws IllegalStateException when the fragment is not attached
                // to an activity, so this click must arrive while it is attached.
                FragmentActivity activity = fragment.requireActivity();
                router.displayAccountInfo(activity);
                break;
            }
        }
    }


}
