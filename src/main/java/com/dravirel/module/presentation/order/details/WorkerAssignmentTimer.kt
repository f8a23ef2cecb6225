/*
 * Polls for the assigned worker's location on each timer tick while the order has a worker.
 */
package com.dravirel.module.presentation.order.details

import android.os.CountDownTimer
import app.order.details.OrderDetailsAction
import com.dravirel.module.pojos.services.PurchaseOrderObject

/**
 * Counts down 216000000 ms (60 hours), ticking every countDownInterval ms; onFinish does nothing.
 */
class WorkerAssignmentTimer(
    private val purchaseOrder: PurchaseOrderObject,
    private val fragment: OrderDetailsFragment,
    countDownInterval: Long,
) : CountDownTimer(216000000L, countDownInterval) {

    /**
     * workerUid is checked on each tick, so no location action is sent while it is null.
     */
    override fun onTick(millisUntilFinished: Long) {
        if (purchaseOrder.workerUid != null) fragment.orderDetailsViewModel.onAction(OrderDetailsAction
            .WorkerLocation(purchaseOrder.uid, purchaseOrder.workerUid!!))
    }

    override fun onFinish() {
    }
}
