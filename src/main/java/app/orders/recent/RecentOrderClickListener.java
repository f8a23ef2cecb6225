package app.orders.recent;

import com.dravirel.module.api.Rest;
import com.dravirel.module.core.analytics.CustomerAccountConsumerAdapter;
import com.dravirel.module.pojos.RecentOrdersDto;
import com.dravirel.module.pojos.services.PurchaseOrderObject;
import com.dravirel.module.presentation.order.recent.RecentOrdersFragment;
import com.dravirel.module.utils.Utilities;
import com.ixvadex.barista.R;

import app.home.blocks.ClickListener;

/*
* Recent orders screen
* */

public final class RecentOrderClickListener implements ClickListener {
    public final RecentOrdersFragment fragment;

    public RecentOrderClickListener(RecentOrdersFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void click(Object o) {
        // A null item is ignored; any other type fails the cast.
        RecentOrdersDto recentOrder = (RecentOrdersDto) o;
        if (recentOrder != null) {
            // The store id is looked up among loaded services, and the result is kept on the
            // fragment.
            fragment.service = fragment.servicesModel().getServicesMapById().get(recentOrder.getStoreId());
            if (fragment.service !=null) {
                String orderUid = recentOrder.getOrderUid();
                // Loading is shown before the request; the adapter built with 1 receives the
                // PurchaseOrderObject.
                Utilities.showLoader();
                Rest.Companion.request()
                        .uri("getOrderDetails/" + orderUid)
                        .response(PurchaseOrderObject.class, new CustomerAccountConsumerAdapter(fragment,1))
                        .post();
            } else {
                // Unknown store: an alert naming the store is shown, and no details request is
                // made.
                Utilities.showAlert(fragment.getString(R.string.service_not_found),
                        String.format(fragment.getResources().
                                                getString(R.string.store_not_available),recentOrder.getStoreName()));
            }
        }
    }
}
