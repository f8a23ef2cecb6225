/*
 * Groups the checkout screen's Config entries; only showDeliveryOptions starts with value true,
 * and the rest keep Config's default of false.
 */
package com.dravirel.module.domain.model.response

data class CheckoutScreen(
    var section: Config = Config(
        label = "Checkout Screen", description = "Where We Place Order",
    ),
    var showDeliveryOptions: Config = Config(label = "Something", value = true),
    var showDefaultEtaText: Config = Config("Something"),
    var showScheduleLayoutNotClickAble: Config = Config("Something"),
    var orderSummaryLayout: Config = Config("Something")
)
