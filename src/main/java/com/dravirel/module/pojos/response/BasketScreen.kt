/*
 * Holds three Config switches for the basket; none sets value, so all start false by default.
 */
package com.dravirel.module.pojos.response

data class BasketScreen(
    var section: Config = Config("Basket Screen"),
    var showDeleteItem: Config = Config("Show Delete Item"),
    var showBasketIfCartIsEmpty: Config = Config("View Basket Screen If Cart Is Empty")
)
