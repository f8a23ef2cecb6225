package com.dravirel.module.pojos.services

/**
 * Only cardNumber is non-null; it starts as an empty string, while every other field defaults to
 * null.
 */
data class CreditCardBean(

        // Payment method unique Id
        var uid: String? = null,

        // User holder name
        var name: String? = null,

        //Credit Card number
        var cardNumber: String = "",

        //Token of the card
        var cardToken: String? = null,

        //Represent the payment gateway type
        var paymentGateway: String? = null,

        // Expiry date text
        var expiryDateText: String? = null
)
