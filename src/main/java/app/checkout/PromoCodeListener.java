package app.checkout;

import com.dravirel.module.presentation.checkout.CheckoutFragment;

import app.dialogs.PromoCodePopup;

/**
 * {@code PromoCodePopup.PromoConfirmListener} implementation used
 * to apply promo codes in the user's basket.
 */
public final class PromoCodeListener implements PromoCodePopup.PromoConfirmListener {
    public final CheckoutFragment fragment;

    public PromoCodeListener(CheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(String promoCode) {
        // The code is passed on as entered; no trimming or empty check happens here.
        fragment.applyPromoCode(promoCode);
    }
}
