/*
 * Holds the item grid's settings as mutable Config fields, each defaulted so no arguments are
 * needed.
 */
package com.dravirel.module.pojos.response

data class ItemsGridViewAdapter(
    var section: Config = Config("Splash Screen", "First Screen App"),
    var showUnitType: Config = Config("Something", null, true),
    var showDescriptionOnBasket: Config = Config("Something"),
    var showProductBrandLabel: Config = Config("Something"))
