/*
 * Writes the model's billing name and VAT into the checkout's billing fields, then shows a
 * snackbar confirming the update.
 */
package com.dravirel.module.presentation.checkout

import com.dravirel.module.ui.model.ViewRouter
import com.ixvadex.barista.R

internal class ShowBillingUpdatedAction(private val fragment: CheckoutFragment) : () -> Unit {

    override fun invoke() {
        fragment.binding.billingInfoCompany.setText(fragment.model.billingName)
        fragment.binding.billingInfoVat.setText(fragment.model.billingVat)
        ViewRouter.instance.showSnack(fragment.mainActivity, R.string.billing_info_updated)
    }
}
