/*
 * Handles a tap on a recent order by looking up the order's store in the fragment's services map.
 * When the store is found, it requests the order details and hands the result to the fragment;
 * otherwise it shows an alert naming the store. Every non-null click writes fragment.service, so
 * the fragment keeps the looked-up store, or null.
 */
package app.orders.recent;

import com.dravirel.module.api.Rest;
import com.dravirel.module.pojos.RecentOrdersDto;
import com.dravirel.module.pojos.services.PurchaseOrderObject;
import com.dravirel.module.presentation.order.recent.RecentOrdersFragment;
import com.dravirel.module.utils.Utilities;
import com.ixvadex.barista.R;

import app.home.blocks.ClickListener;
import kotlin.Unit;

/*
* Recent orders screen
* */

public final class RecentOrderClickListener implements ClickListener<RecentOrdersDto> {
    public final RecentOrdersFragment fragment;

    public RecentOrderClickListener(RecentOrdersFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void click(RecentOrdersDto recentOrder) {
        // A null item is ignored.
        if (recentOrder != null) {
            // The field is assigned even when the lookup misses, so a previously selected service
            // is replaced by null.
            fragment.service = fragment.getServicesModel().getServicesMap().get(recentOrder.getStoreId());
            if (fragment.service !=null) {
                String orderUid = recentOrder.getOrderUid();
                // Loading is shown before the request; the order's store is loaded with the
                // PurchaseOrderObject received.
                Utilities.showLoader();
                // The order UID is appended directly to the request path. The parsed
                // PurchaseOrderObject goes to loadServicesForOrder, and the lambda returns
                // Unit.INSTANCE because the callback is a Kotlin function type.
                Rest.Companion.request()
                        .uri("getOrderDetails/" + orderUid)
                        .response(PurchaseOrderObject.class, order -> {
                            fragment.loadServicesForOrder(order);
                            return Unit.INSTANCE;
                        })
                        .post();
            } else {
                Utilities.showAlert(fragment.getString(R.string.service_not_found),
                        String.format(fragment.getResources().
                                                getString(R.string.store_not_available),recentOrder.getStoreName()));
            }
        }
    }
}
