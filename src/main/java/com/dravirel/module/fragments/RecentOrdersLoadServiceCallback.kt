/*
 * Once the services load, posts a RepeatOrderRunnable for the order to the main activity's UI
 * thread, ignoring the ServicesBean; mainActivity() must not be null, or !! throws.
 */
package com.dravirel.module.fragments

import com.dravirel.module.pojos.services.PurchaseOrderObject
import com.dravirel.module.pojos.services.ServicesBean

internal class RecentOrdersLoadServiceCallback(private val fragment: RecentOrdersFragment, private val order: PurchaseOrderObject):
    (ServicesBean) -> Unit {
    override fun invoke(servicesBean: ServicesBean) {
        fragment.mainActivity()!!.runOnUiThread(RepeatOrderRunnable(fragment, order))
    }
}
