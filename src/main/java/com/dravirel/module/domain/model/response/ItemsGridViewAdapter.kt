package com.dravirel.module.domain.model.response

/**
 * Every property has a default, so no arguments are needed; section passes its second Config
 * argument by position.
 */
data class ItemsGridViewAdapter(
    var section: Config = Config(title = "Splash Screen", "First Screen App"),
    var showUnitType: Config = Config(title = "Something", value = true),
    var showDescriptionOnBasket: Config = Config(title = "Something"),
    var showProductBrandLabel: Config = Config(title = "Something"),
)
