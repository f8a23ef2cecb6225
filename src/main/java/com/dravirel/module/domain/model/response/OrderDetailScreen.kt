/*
 * Groups the order detail screen's options as Config fields, each with a default, so the class can
 * be built with no arguments.
 */
package com.dravirel.module.domain.model.response

/**
 * Every field is a var, so any option can be swapped after construction; only showPickup passes
 * null and true after its label.
 */
data class OrderDetailScreen(
    var section: Config = Config("Order Deatil Screen","In this screen you can see the complete detail of orders."),
    var hideStoreLocation: Config = Config("Hide Store Location on Map"),
    var hideDriverLocationPickUp: Config = Config("Hide Driver Location on Pickup Process"),
    var showReferOnOrderDetails: Config = Config("Show Referral on Top of the Screen"),
    var showCancellationReason: Config = Config("Show Cancelation Reasons"),
    var workerVehicleIconFromBackend: Config = Config("Enable Vehicle Icon from Backend"),
    var showPickup: Config = Config("Show Pickup From Store Option", null, true)
)
