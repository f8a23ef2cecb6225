/*
 * Holds the home screen's settings as a data class of mutable Config fields. Each field has a
 * default, so an instance built with no arguments is complete, and any field can be reassigned
 * later.
 */
package com.dravirel.module.pojos.response

/**
 * Six flags also pass null and true as the second and third Config arguments; section alone uses
 * the label "Home Screen" with an empty string.
 */
data class HomeScreen(
    var section: Config = Config("Home Screen", ""),
    var showWelcomeMessage: Config = Config("Something"),
    var showHomeLogo: Config = Config("Something"),
    var showHomeScreenLogo: Config = Config("Something"),
    var showHomeFreshChatIcon: Config = Config("Something", null, true),
    var showEta: Config = Config("Something", null, true),
    var showEtaClosed: Config = Config("Something", null, true),
    var pickClosestLocation: Config = Config("Something", null, true),
    var showAddressesPopup:Config = Config("Something", null, true),
    var showWalletInHome:Config = Config("Something"),
    var showNearbyStore:Config = Config("Something"),
    var showNotifications:Config = Config("Something", null, true)
)
