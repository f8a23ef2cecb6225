/*
 * Uses the same kind-based dispatch as MultiTaskRunnable with three jobs. Kind 0 hides the loader
 * and passes the order to confirmRepeatOrder when the fragment is available, kind 1 runs the
 * device-add task, and any other kind calls InitHandler.initialise. first and second are cast to
 * the job's argument types only when run executes.
 */
package app.orders.recent;

import android.content.Context;

import app.sdk.ActionHost;

import com.dravirel.module.pojos.services.PurchaseOrderObject;
import com.dravirel.module.presentation.order.recent.RecentOrdersFragment;
import com.dravirel.module.utils.Utilities;
import com.moengage.core.internal.data.device.DeviceAddHandler;
import com.moengage.core.internal.initialisation.InitHandler;

// Runs one of several small tasks, chosen by kind.
public final class OrdersRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public OrdersRunnable(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                {
                    RecentOrdersFragment fragment = (RecentOrdersFragment) first;
                    PurchaseOrderObject order = (PurchaseOrderObject) second;
                    // This matches kind 0 of MultiTaskRunnable; an unavailable fragment makes the
                    // task do nothing.
                    if (!fragment.isUnavailable()) {
                        Utilities.hideLoader();
                        fragment.confirmRepeatOrder(order);
                    }
                    return;
                }
            case 1:
                DeviceAddHandler.runDeviceAdd((DeviceAddHandler) first, (Context) second);
                return;
            default:
                InitHandler.initialise((ActionHost) first, (InitHandler) second);
                return;
        }
    }
}
