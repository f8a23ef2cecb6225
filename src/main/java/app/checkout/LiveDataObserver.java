package app.checkout;

import androidx.lifecycle.Observer;

import com.dravirel.module.core.base.fragment.MainFragment;
import com.dravirel.module.presentation.checkout.CheckoutFragment;
import com.dravirel.module.presentation.home.HomeFragment;
import com.dravirel.module.utils.Utilities;

/**
 * Generic {@code Observer} implementation used to observe changes
 * in the zoom level in {@code CheckoutFragment} as well as in the
 * amount of the user's wallet in {@code HomeFragment}.
 */
public final class LiveDataObserver implements Observer {
    /**
     * Must match kind: 0 expects a CheckoutFragment, any other value a HomeFragment, or the cast
     * in onChanged throws.
     */
    public final MainFragment target;
    public final int kind;

    public LiveDataObserver(MainFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 0:
                CheckoutFragment fragment = (CheckoutFragment) target;
                Float zoomLevel = (Float) value;

                // Written to the shared Utilities field before the delivery marker update runs.
                Utilities.zoomLevel = zoomLevel;
                fragment.updateDeliveryMarker();
                break;
            default:
                HomeFragment home = (HomeFragment) target;
                // The observed value is not used here; the wallet text is rebuilt from the model's
                // amount, currency and decimal setting.
                home.binding.hToolbar.walletValue.setText(Utilities.formatCurrency(home.getContext(), home.getModel().amountInWallet,
                        home.getModel().tenantCurrency, home.getModel().getTenantCurrencyHideDecimals()));
        }
    }
}
