/*
 * Holds grid item display settings as Config values with defaults; of the toggles, only
 * showUnitType passes value = true.
 */
package com.dravirel.module.domain.model.response

data class ItemsGridViewAdapter(
    var section: Config = Config(label = "Splash Screen", "First Screen App"),
    var showUnitType: Config = Config(label = "Something", value = true),
    var showDescriptionOnBasket: Config = Config(label = "Something"),
    var showProductBrandLabel: Config = Config(label = "Something"),
)
