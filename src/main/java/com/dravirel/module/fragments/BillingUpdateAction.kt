/*
 * Copies the billing name and VAT from the model into the checkout views, then shows a snackbar
 * confirming that the billing info was updated.
 */
package com.dravirel.module.fragments

import com.dravirel.module.ui.model.ViewRouter
import com.ixvadex.barista.R

internal class BillingUpdateAction(private val fragment: CheckoutFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.binding.billingNameView.text = fragment.model.billingName
        fragment.binding.billingVatView.text = fragment.model.billingVat
        ViewRouter.getInstance()
            .showSnack(fragment.getMainActivity(), R.string.billing_info_updated)
    }
}
