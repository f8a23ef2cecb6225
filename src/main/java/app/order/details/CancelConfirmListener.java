package app.order.details;

import android.content.DialogInterface;

import com.dravirel.module.pojos.services.PurchaseOrderObject;
import com.dravirel.module.presentation.order.details.OrderDetailsFragment;

/**
 * Dialog button handler; whatever button fires it, the order goes to the fragment's
 * support-contact path.
 */
public final class CancelConfirmListener
        implements DialogInterface.OnClickListener {

    public final OrderDetailsFragment fragment;
    public final PurchaseOrderObject order;

    public CancelConfirmListener(OrderDetailsFragment fragment, PurchaseOrderObject order) {
        this.fragment = fragment;
        this.order = order;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        OrderDetailsFragment.onSupportContactChosen(fragment, order);
    }
}
