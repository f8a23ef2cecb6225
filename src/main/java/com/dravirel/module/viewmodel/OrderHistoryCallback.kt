package com.dravirel.module.viewmodel

import com.dravirel.module.pojos.services.PurchaseOrderObject

import l.f.b.z.z

// Publishes the loaded order history and hides the loader when one was shown.
class OrderHistoryCallback(private val viewModel: Data.DataViewModel, private val showLoader: Boolean) :
    Function2<List<PurchaseOrderObject>?, Throwable?, Unit> {

    /**
     * The error is not read; res is passed on as received.
     */
    override fun invoke(res: List<PurchaseOrderObject>?, _error: Throwable?) {

        viewModel.orderHistory.j(res)

        // Only the caller that showed a loader should hide it.
        if (showLoader) {
            z.x()
        }
    }
}
