/*
 * Routes a check-state change to one of two static handlers, chosen by an integer kind fixed at
 * construction. Kind 0 treats target as a CheckoutFragment and any other value as a
 * CreditCardPaymentActivity.
 */
package app.checkout;

import android.widget.CompoundButton;

import com.dravirel.module.presentation.checkout.CheckoutFragment;
import com.lannotix.fortpaymentsdk.presentation.credit.CreditCardPaymentActivity;

/**
 * Generic {@code CompoundButton.OnCheckedChangeListener} implementation
 * used by {@code CheckoutFragment} and {@code CreditCardPaymentActivity}.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    public final int kind;

    public CheckedChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The target's type must match kind, or the first toggle throws ClassCastException. Only 0
        // is special: every other value takes the default branch.
        switch (kind) {
            case 0:
                CheckoutFragment.onDeliveryToggled((CheckoutFragment) target, isChecked);
                break;
            default:
                CreditCardPaymentActivity.i((CreditCardPaymentActivity) target, buttonView, isChecked);
                break;
        }
    }
}
