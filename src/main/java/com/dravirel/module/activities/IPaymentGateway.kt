package com.dravirel.module.activities

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.dravirel.module.pojos.services.CreditCardParam

/**
 * Abstraction over a payment gateway, so screens can open its payment flow or charge a card
 * without knowing which gateway is used.
 */
interface IPaymentGateway {
    companion object{
        const val DEFAULT_CODE = 0

    }
    /*
     * Initializing the payment gateway object
     * */
    fun init(activity: Activity)

    /*
     * Opens the payment gateway screen with the given params.
     * */
    fun startActivity(activity: Activity, amount: Double?, gatewayName: String?)

    /*
     * Opens the payment gateway screen from a fragment with the given params, expecting a result.
     * */
    fun startActivityForResult(fragment: Fragment, creditCard: CreditCardParam?, amount: Double, gatewayName: String?, code: Int): Boolean

    /**
     * The outcome comes back through gatewayCallback as a CreditCardParam rather than as a return
     * value, so callers continue inside the callback.
     */
    fun charge(activity: Activity,context: Context, creditCard: CreditCardParam, gatewayCallback: (CreditCardParam)->Unit)

}
