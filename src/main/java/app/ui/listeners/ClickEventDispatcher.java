/*
 * Click listener shared by several screens: the constructor stores a target object and a case
 * number, and onClick casts the target to the class that case expects and runs that screen's
 * action. Cases 0 and 3 call handleBackPress, 1 asks the router for item suggestions, 2 opens the
 * basket for the active service, 4 fetches and shows an invite share, 5 opens a promo code popup,
 * and any other number cancels an overlay dialog. The number and the target must match, since a
 * mismatched pair throws a ClassCastException at click time.
 */
package app.ui.listeners;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.dialogs.BaseAlertDialog;
import app.dialogs.PromoCodePopup;
import app.ui.orders.PromoCodeListener;

import com.dravirel.module.MainActivity;
import com.dravirel.module.activities.MyPaymentMethodsFragment;
import com.dravirel.module.feature_search.presentation.search.SearchFragment;
import com.dravirel.module.pojos.services.ServiceObject;
import com.dravirel.module.presentation.final_grid_fragment.FinalGridFragment;
import com.dravirel.module.presentation.my_products.MyProductsFragment;
import com.dravirel.module.presentation.order.details.OrderDetailsFragment;
import com.dravirel.module.presentation.profile.ProfileFragment;
import com.dravirel.module.ui.model.ViewRouter;
import com.dravirel.module.utils.ShareIntentHelper;

import kotlin.jvm.internal.Intrinsics;

import overlay.OverlayDialog;

public final class ClickEventDispatcher implements View.OnClickListener {
    // Selects which target type and click action this listener handles
    public final int arity;
    /**
     * Target of the click; its runtime class must be the one the arity case casts to.
     */
    public final Object w;

    /**
     * Arguments come as target first, then case number, which is stored in arity.
     */
    public ClickEventDispatcher(Object obj, int type) {
        this.arity = type;
        this.w = obj;
    }

    @Override
    public final void onClick(View v) {
        switch (this.arity) {
            case 0: {
                MyPaymentMethodsFragment this_= (MyPaymentMethodsFragment) this.w;
                int defaultFlag = MyPaymentMethodsFragment.DEFAULT_FLAG;
                // Throws at once if the stored target is null, before any screen method runs.
                Intrinsics.checkNotNullParameter(this_, "this$0");
                this_.handleBackPress();
                return;
            }
            case 1: {
                SearchFragment this_= (SearchFragment) this.w;
                SearchFragment.Companion companion = SearchFragment.Companion;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                ViewRouter.Companion.getInstance().suggestItems(this_.getMainActivity());
                return;
            }
            case 2: {
                FinalGridFragment this_= (FinalGridFragment) this.w;
                FinalGridFragment.Companion companion = FinalGridFragment.Companion;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                ViewRouter instance = ViewRouter.Companion.getInstance();
                MainActivity activity = this_.getMainActivity();
                // activeService is read at click time and checkNotNull throws if it is still null,
                // so a click before a service is set fails.
                ServiceObject activeService = this_.activeService;
                Intrinsics.checkNotNull(activeService);
                instance.goToBasket(activity, activeService, null);
                return;
            }
            case 3: {
                MyProductsFragment this_= (MyProductsFragment) this.w;
                int defaultFlag = MyProductsFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                this_.handleBackPress();
                return;
            }
            case 4: {
                OrderDetailsFragment this_= (OrderDetailsFragment) this.w;
                OrderDetailsFragment.Companion companion = OrderDetailsFragment.Companion;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                ShareIntentHelper shareIntentHelper = ShareIntentHelper.INSTANCE;
                FragmentActivity requireActivity = this_.requireActivity();
                // requireActivity throws if the fragment is not attached to an activity, so the
                // share needs an attached fragment.
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                shareIntentHelper.fetchInviteAndShow(requireActivity);
                return;
            }
            case 5: {
                ProfileFragment this_= (ProfileFragment) this.w;
                int placeholderId = ProfileFragment.PLACEHOLDER_ID;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                FragmentActivity requireActivity = this_.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                PromoCodePopup promoCodePopup = new PromoCodePopup(requireActivity);
                // The new popup replaces any earlier one in the fragment's promoHelper field and
                // is then read back from that field to be opened.
                this_.promoHelper = promoCodePopup;
                promoCodePopup.setOnConfirmListener(new PromoCodeListener(this_));
                BaseAlertDialog baseAlertDialog = this_.promoHelper;
                Intrinsics.checkNotNull(baseAlertDialog);
                baseAlertDialog.open();
                return;
            }
            // Any arity outside 0 to 5 lands here, so such a listener must hold an OverlayDialog.
            default: {
                OverlayDialog this_= (OverlayDialog) this.w;
                OverlayDialog.Companion companion = OverlayDialog.Companion;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                this_.cancel();
                return;
            }
        }
    }
}
