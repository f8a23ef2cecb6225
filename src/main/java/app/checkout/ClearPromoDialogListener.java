package app.checkout;

import android.content.DialogInterface;

import com.dravirel.module.presentation.checkout.CheckoutFragment;

/**
 * {@code OnClickListener} used to clear a previously applied promo code
 * when the user accepts the prompt.
 */
public final class ClearPromoDialogListener implements DialogInterface.OnClickListener {
    public final CheckoutFragment fragment;

    public ClearPromoDialogListener(CheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The promo code is cleared before the refresh, so the refreshed basket is requested after
        // removal.
        CheckoutFragment f = fragment;
        f.getModel().clearPromoCode();
        f.refreshBasket();
    }
}
