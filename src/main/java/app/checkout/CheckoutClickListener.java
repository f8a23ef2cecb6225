package app.checkout;

import android.view.View;

import com.dravirel.module.presentation.checkout.CheckoutFragment;

/**
 * {@code OnClickListener} used to open the pricing details
 * of the checkout.
 */
public final class CheckoutClickListener implements View.OnClickListener {
    public final CheckoutFragment fragment;

    public CheckoutClickListener(CheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Delegates to a static helper on the fragment, passing the fragment captured at
        // construction.
        CheckoutFragment.showPricingDetails(fragment);
    }
}
