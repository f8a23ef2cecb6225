/*
 * Polls the order by sending the fragment's view model a GetOrderDetails action, flagged as
 * timer-driven, once per countDownInterval milliseconds.
 */
package app.order.details;

import android.os.CountDownTimer;

import com.dravirel.module.pojos.services.PurchaseOrderObject;
import com.dravirel.module.presentation.order.details.OrderDetailsFragment;

// Reloads the order details on every tick.
public final class OrderTimer extends CountDownTimer {

    public final OrderDetailsFragment fragment;
    public final PurchaseOrderObject order;

    public OrderTimer(OrderDetailsFragment fragment, PurchaseOrderObject order, long countDownInterval) {
        // The countdown lasts 216,000,000 ms, which is 60 hours; onFinish is empty, so polling
        // stops after that.
        super(216000000L, countDownInterval);
        this.fragment = fragment;
        this.order = order;
    }

    @Override
    public final void onTick(long ms) {
        OrderDetailsFragment orderDetailsFragment = this.fragment;
        OrderDetailsFragment.Companion companion = OrderDetailsFragment.Companion;
        // Uses the order captured at construction, so a later order change in the fragment does
        // not change the polled uid.
        orderDetailsFragment.getOrderDetailsViewModel().onAction(new OrderDetailsAction.GetOrderDetails(order.getUid(), true));
    }

    @Override
    public final void onFinish() {
    }
}
