/*
 * Calls refreshBasket on the CheckoutFragment given at construction. Unlike ClearBasketRunnable,
 * it leaves the model's previous calculate-basket parameter in place.
 */
package app.checkout;

import com.dravirel.module.presentation.checkout.CheckoutFragment;

/**
 * {@code Runnable} used to refresh the basket data.
 */
public final class RefreshRunnable implements Runnable {
    public final CheckoutFragment fragment;

    public RefreshRunnable(CheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        CheckoutFragment fragment = this.fragment;
        fragment.refreshBasket();
    }
}
