/*
 * Holds two Config properties with defaults for search; neither sets flag.
 */
package com.dravirel.module.pojos.response

data class SearchScreen(
    var section: Config = Config(title = "Splash Screen", description = "First Screen App"),
    var homeSearchMerchantsOnly: Config = Config(
        title = "Something"
    )
)
