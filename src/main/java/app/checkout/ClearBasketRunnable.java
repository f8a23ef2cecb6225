package app.checkout;

import com.dravirel.module.presentation.checkout.CheckoutFragment;

/**
 * {@code Runnable} used to clear the previous basket calculation
 * parameters and refresh the basket data.
 */
public final class ClearBasketRunnable implements Runnable {
    public final CheckoutFragment fragment;

    public ClearBasketRunnable(CheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        CheckoutFragment fragment = this.fragment;
        // Cleared first, so the following refresh starts with no earlier calculation parameters
        // recorded.
        fragment.getModel().setPreviousCalculateBasketParam(null);
        fragment.refreshBasket();
    }
}
