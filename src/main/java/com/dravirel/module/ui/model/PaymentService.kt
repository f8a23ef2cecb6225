/*
 * Chooses a payment gateway and starts it, holding a shared gateway SDK in companion state.
 * creditCardDialog first calls init. It then maps display text to gateway name, taken from the
 * active service or else the cart service. With that map it asks the user, takes the only entry,
 * or falls back to DEFAULT. launchPaymentGateway passes the amount and name to the SDK only when
 * the model has details; otherwise it starts login.
 */
package com.dravirel.module.ui.model

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.dialogs.ListAlertDialog
import com.dravirel.module.activities.IPaymentGateway
import com.dravirel.module.pojos.PaymentGatewayObject
import com.dravirel.module.pojos.PaymentOption
import com.ixvadex.barista.R
import unnamed.PaymentGateway

class PaymentService {

    companion object {
        val model: ServicesModel = ServicesModel.instance()
        var gatewaySdk: IPaymentGateway? = null

        /**
         * The gateway is created by reflection only while gatewaySdk is null. If creation or the
         * cast fails, it stays null and the next call tries again. The method returns Unit after
         * an attempt and NO_PAYMENT_GATEWAYS when an SDK already existed.
         */
        fun init(activity: Activity): Any {

            if (gatewaySdk == null) {
                gatewaySdk = try {
                    val obj = PaymentGateway::class.java.newInstance()
                    obj as IPaymentGateway
                } catch (e: Exception) {
                    e.toString()
                    null
                }?.also { it.init(activity) }
                return Unit
            }
            return "NO_PAYMENT_GATEWAYS"
        }

        private fun getCreditCardBasedPaymentGateways(): Map<String, String>? {
            val service = model.activeService ?: model.cartService
            val paymentOptions = service?.paymentOptions

            // Express options are dropped, and a null isExpress also counts as express. When two
            // options share a display message, the later option's gateway name wins.
            val creditCardBasedPaymentOptions: List<PaymentOption>? = paymentOptions?.filterNot { it.isExpress ?: true }
            val map = creditCardBasedPaymentOptions?.associateBy({ it.inAppGatewayDisplayMessage ?: "IS_NULL" }, { it.gatewayName ?: "IS_NULL" })

            // An empty or missing map falls back to the model's stored gateway names.
            return if (map.isNullOrEmpty()) {
                model.paymentGatewayNames
            } else {
                map
            }

        }

        fun creditCardDialog(activity: FragmentActivity, callback: (String) -> Unit) {
            init(activity)
            val paymentGatewayNames = getCreditCardBasedPaymentGateways()
            // With two or more gateways, the user picks a display text and its mapped name is
            // returned. With one gateway, its name is passed straight through. With none, the
            // callback gets DEFAULT.
            if (!paymentGatewayNames.isNullOrEmpty() && paymentGatewayNames.size > 1) {
                val acts = ArrayList<PaymentGatewayObject>()
                paymentGatewayNames.forEach {
                    val o = PaymentGatewayObject()
                    o.paymentGatewayDisplayText = it.key
                    acts.add(o)
                }
                val dialog = ListAlertDialog<PaymentGatewayObject>(activity)
                dialog.setTitle(activity.getString(R.string.add_payment_method))
                dialog.setItems(ArrayList(acts))
                dialog.setOnItemSelected {
                    val on = paymentGatewayNames[it.paymentGatewayDisplayText]
                    callback(on ?: "DEFAULT")
                }
                dialog.show()
                return
            } else if (
                !paymentGatewayNames.isNullOrEmpty() && paymentGatewayNames.size == 1
            ) {
                val paymentGateway = paymentGatewayNames.values.single()
                callback(paymentGateway)
                return
            }
            if (paymentGatewayNames.isNullOrEmpty()) {
                callback("DEFAULT")
            }
        }

        fun launchPaymentGateway(activity: Activity, amount: Double?, gatewayName: String?) {

            if (!ServicesModel.instance().hasDetails()) {
                EventManager.instance.login(false)
                return
            }

            gatewaySdk?.startActivity(activity, amount, gatewayName)

        }
    }
}
