/*
 * Holds the profile screen's settings as Config properties with defaults, so an instance can be
 * built with no arguments.
 */
package com.dravirel.module.pojos.response

/**
 * Every entry except section passes flag = true.
 */
data class ProfileScreen(
    var section: Config = Config(title = "Splash Screen", description = "First Screen App"),
    var showRecentOrdersInProfile: Config = Config(
        title = "Something",
        flag = true
    ),
    var showWalletInProfile: Config = Config(
        title = "Something",
        flag = true
    ),
    var showReferFriendInProfile: Config = Config(
        title = "Something",
        flag = true
    ),
    var showPromoCodesInProfile: Config = Config(
        title = "Something",
        flag = true
    )
)
