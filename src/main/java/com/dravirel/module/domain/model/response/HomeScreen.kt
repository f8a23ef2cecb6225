/*
 * Holds home screen settings as Config values built with a label; some pass value = true, and the
 * rest keep Config's own default value.
 */
package com.dravirel.module.domain.model.response

/**
 * Every field is a var with a default, so HomeScreen() gives a full set whose entries can be
 * replaced one at a time.
 */
data class HomeScreen(
    var section: Config = Config(label = "Home Screen", description = ""),
    var showWelcomeMessage: Config = Config(label = "Something"),
    var showHomeLogo: Config = Config(label = "Something"),
    var showHomeScreenLogo: Config = Config(label = "Something"),
    var showHomeFreshChatIcon: Config = Config(label = "Something", value = true),
    var showEta: Config = Config(label = "Something", value = true),
    var showEtaClosed: Config = Config(label = "Something", value = true),
    var pickClosestLocation: Config = Config(label = "Something", value = true),
    var showAddressesPopup: Config = Config(label = "Something", value = true),
    var showWalletInHome: Config = Config(label = "Something"),
    var showNearbyStore: Config = Config(label = "Something"),
    var showNotifications: Config = Config(label = "Something", value = true),
)
