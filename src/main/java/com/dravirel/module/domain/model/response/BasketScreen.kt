/*
 * Holds three Config toggles for the basket screen; each is built from only a label, so its value
 * starts false.
 */
package com.dravirel.module.domain.model.response

data class BasketScreen(
    var section: Config = Config("Basket Screen"),
    var showDeleteItem: Config = Config("Show Delete Item"),
    var showBasketIfCartIsEmpty: Config = Config("View Basket Screen If Cart Is Empty")
)
