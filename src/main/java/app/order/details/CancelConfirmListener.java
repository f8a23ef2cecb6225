package app.order.details;

import android.content.DialogInterface;

import app.dialogs.CancelOrderDialog;
import app.dialogs.ReasonSubmitClickListener;
import com.dravirel.module.pojos.services.PurchaseOrderObject;
import com.dravirel.module.presentation.order.details.OrderDetailsFragment;

/**
 * Dialog button handler; whatever button fires it, the order's cancellation goes on to its reason.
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
        // The reason is asked for next; submitting it cancels the order.
        CancelOrderDialog reasonDialog = new CancelOrderDialog(fragment.requireActivity());
        reasonDialog.confirmView.setOnClickListener(new ReasonSubmitClickListener(reasonDialog, new CancelReasonListener(reasonDialog, fragment)));
        reasonDialog.show();
    }
}
