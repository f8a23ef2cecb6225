/*
 * Groups checkout switches as mutable Config entries; built with no arguments, only
 * showDeliveryOptions starts true and the other three start false.
 */
package com.dravirel.module.pojos.response

data class CheckoutScreen(
    var section: Config = Config("Checkout Screen", "Where We Place Order", value = false),
    var showDeliveryOptions: Config = Config("Something", value = true),
    var showDefaultEtaText: Config = Config("Something", value = false),
    var showScheduleLayoutNotClickAble: Config = Config("Something", value = false)
)
