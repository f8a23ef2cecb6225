/*
 * Dispatches navigation-style clicks for many screens by an integer variant. Each branch casts the
 * stored owner and either calls one screen action, navigates by destination id, or sends an event
 * to a view model. Any variant outside 0 to 9 treats the owner as a RepeatStcFragment, and that is
 * the only branch that passes the clicked view on.
 */
package app.listeners;

import android.view.View;

import androidx.navigation.NavController;

import com.dravirel.module.components.OrderVoiceAndImageDialog;
import com.dravirel.module.presentation.address.edit.EditDravirelFragment;
import com.dravirel.module.presentation.cart.BasketFragment;
import com.dravirel.module.presentation.feedback.FeedbackSheet;
import com.dravirel.module.presentation.final_grid_fragment.FinalGridFragment;
import com.dravirel.module.presentation.final_grid_fragment.PageObjectFragment;
import com.dravirel.module.presentation.home.HomeFragment;
import com.dravirel.module.presentation.order.history.OrderHistoryFragment;
import com.dravirel.module.presentation.product.ProductFragment;
import com.dravirel.module.presentation.profile.ProfileFragment;
import com.dravirel.module.presentation.setting.SettingsFragment;
import com.lannotix.fortpaymentsdk.presentation.stc.stc_token.RepeatStcFragment;
import com.ixvadex.barista.R;

import app.presentation.settings.SettingsEvent;

public final class NavigationClickListener implements View.OnClickListener {
    /**
     * Selects the branch and must match the owner's runtime type, because every cast is unchecked.
     */
    public final int variant;
    public final Object owner;

    public NavigationClickListener(Object obj, int variant) {
        this.variant = variant;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                OrderVoiceAndImageDialog.hideImageDialog((OrderVoiceAndImageDialog) this.owner);
                return;
            case 1:
                EditDravirelFragment.onSaveClick((EditDravirelFragment) this.owner);
                return;
            case 2:
                BasketFragment basketFragment = (BasketFragment) this.owner;
                BasketFragment.Companion companion = BasketFragment.companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(basketFragment, "this$0");
                // The controller is looked up from the fragment on each click rather than read
                // from a field. findNavController throws IllegalStateException if the fragment is
                // not inside a navigation host.
                androidx.navigation.fragment.NavHostFragment.findNavController(basketFragment).navigate(R.id.action_homeFragment, null, null);
                return;
            case 3:
                FeedbackSheet.onSubmitClick((FeedbackSheet) this.owner);
                return;
            case 4:
                // The owner is cast to PageObjectFragment, not FinalGridFragment, before it is
                // passed to FinalGridFragment's static handler.
                FinalGridFragment.onBackClick((PageObjectFragment) this.owner);
                return;
            case 5:
                HomeFragment homeFragment = (HomeFragment) this.owner;
                int initialPosition = HomeFragment.INITIAL_POSITION;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                NavController navController = homeFragment.navController;
                // A null navController means the field is not yet assigned, so the helper throws
                // instead of navigating.
                if (navController != null) {
                    navController.navigate(R.id.action_homeFragment_to_filtersFragment, null, null);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
            case 6:
                OrderHistoryFragment orderHistoryFragment = (OrderHistoryFragment) this.owner;
                int initialValue = OrderHistoryFragment.INITIAL_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orderHistoryFragment, "this$0");
                orderHistoryFragment.handleBackPress();
                return;
            case 7:
                ProductFragment productFragment = (ProductFragment) this.owner;
                ProductFragment.Companion companion2 = ProductFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productFragment, "this$0");
                productFragment.removeFromOrder();
                return;
            case 8:
                ProfileFragment profileFragment = (ProfileFragment) this.owner;
                int placeholderId = ProfileFragment.PLACEHOLDER_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                // The profile screen's router opens the account info and receives the main
                // activity from the same fragment.
                profileFragment.getViewRouter().displayAccountInfo(profileFragment.getMainActivity());
                return;
            case 9:
                SettingsFragment settingsFragment = (SettingsFragment) this.owner;
                int defaultCode = SettingsFragment.DEFAULT_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                // The settings click does not act directly; it sends the SettingsEvent.Submit
                // singleton to the view model.
                settingsFragment.getViewModel().onEvent(SettingsEvent.Submit.INSTANCE);
                return;
            default:
                // Any variant other than 0 to 9, including a negative value, lands here.
                RepeatStcFragment.j((RepeatStcFragment) this.owner, view);
                return;
        }
    }
}
