/*
 * Turns a submitted cancellation reason into a cancel-order action for the fragment's view model,
 * or logs a warning when the fragment's state holds no order.
 */
package app.order.details;

import com.dravirel.module.pojos.services.PurchaseOrderObject;
import com.dravirel.module.presentation.order.details.OrderDetailsFragment;
import com.dravirel.module.ui.model.ServicesModel;

import app.dialogs.CancelOrderDialog;
import logging.Logger2;
import kotlin.jvm.internal.Intrinsics;

public final class CancelReasonListener
        implements CancelOrderDialog.ReasonSubmitListener {

    public final CancelOrderDialog dialog;
    public final OrderDetailsFragment fragment;

    public CancelReasonListener(CancelOrderDialog dialog, OrderDetailsFragment fragment) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public final void onSubmit(String reason) {
        // The reason dialog is dismissed before any check, so it closes even when the cancellation
        // cannot be sent.
        dialog.dismissSafely();

        OrderDetailsState state = this.fragment.getViewModelState();
        // An unset state throws UninitializedPropertyAccessException, and the throw null after it
        // is never reached.
        if (state == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelState");
            throw null;
        }

        PurchaseOrderObject order = state.getOrder();
        if (order != null) {
            String orderUid = order.getUid();
            // A null reason throws NullPointerException here and never reaches the action.
            Intrinsics.checkNotNull(reason);
            this.fragment.getOrderDetailsViewModel().onAction(new OrderDetailsAction.CancelOrder(orderUid, reason));
        } else if (ServicesModel.Companion.instance().isStaging()) {
            new Logger2("OrderDetailsFragment", true)
                    .warn("viewModelState.order is Null, cannot execute cancel order operation");
        } else {
            new Logger2("OrderDetailsFragment", false)
                    .warn("viewModelState.order is Null, cannot execute cancel order operation");
        }
    }
}
