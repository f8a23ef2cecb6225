/*
 * Sends the user from checkout to the address screen when a billing address is needed. The
 * isBillingAddress flag is passed as true in the navigation arguments.
 */
package com.dravirel.module.presentation.checkout

import androidx.core.os.bundleOf
import app.dialogs.NokAlertDialog
import com.ixvadex.barista.R

internal class DisplayBillingAddressRequiredHandler(private val fragment: CheckoutFragment) :
    (NokAlertDialog) -> Unit {

    override fun invoke(dialog: NokAlertDialog) {
        fragment.getNavController().navigate(
            R.id.action_checkoutFragment_to_myAddressFragment,
            bundleOf("isBillingAddress" to true),
            null
        )
    }
}
