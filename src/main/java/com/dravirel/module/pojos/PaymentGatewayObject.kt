/*
 * Wraps a payment gateway's display text as a list entry, choosing the PayPal drawable when the
 * label contains "PAYPAL" in any letter case and the credit card drawable otherwise.
 */
package com.dravirel.module.pojos

import com.dravirel.module.ui.model.ListItem
import com.ixvadex.barista.R

import java.io.Serializable
import java.util.Locale

class PaymentGatewayObject : ListItem(), Serializable, Cloneable {
    override fun getIdentifier(): String? {
        return null
    }

    override fun getItemLabel(): String {
        // Throws NullPointerException when the display text was never set, and that also breaks
        // itemIcon.
        return paymentGatewayDisplayText!!
    }

    var paymentGatewayDisplayText: String? = null

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    override val itemIcon: Int get() {
        val icon = when {
            getItemLabel().uppercase(Locale.getDefault()).contains("PAYPAL") -> R.drawable.paypal
            else -> R.drawable.creditcard
        }
        return icon
    }
}
