/*
 * Holds the profile screen's options as mutable Config fields, each with a default, so an instance
 * can be built without arguments.
 */
package com.dravirel.module.domain.model.response

/**
 * As a data class, its equals and copy use all five fields.
 */
data class ProfileScreen(
    var section: Config = Config("Splash Screen", "First Screen App"),
    var showRecentOrdersInProfile: Config = Config("Something", value = true),
    var showWalletInProfile: Config = Config("Something", value = true),
    var showReferFriendInProfile: Config = Config("Something", value = true),
    var showPromoCodesInProfile: Config = Config("Something", value = true),
)
