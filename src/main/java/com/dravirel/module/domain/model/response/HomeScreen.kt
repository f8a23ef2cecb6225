package com.dravirel.module.domain.model.response

/**
 * Each flag defaults to a Config, so the class can be built with no arguments. Flags given value =
 * true start on; the rest keep Config's own default value.
 */
data class HomeScreen(
    var section: Config = Config(title = "Home Screen", description = ""),
    var showWelcomeMessage: Config = Config(title = "Something"),
    var showHomeLogo: Config = Config(title = "Something"),
    var showHomeScreenLogo: Config = Config(title = "Something"),
    var showHomeFreshChatIcon: Config = Config(title = "Something", value = true),
    var showEta: Config = Config(title = "Something", value = true),
    var showEtaClosed: Config = Config(title = "Something", value = true),
    var pickClosestLocation: Config = Config(title = "Something", value = true),
    var showAddressesPopup: Config = Config(title = "Something", value = true),
    var showWalletInHome: Config = Config(title = "Something"),
    var showNearbyStore: Config = Config(title = "Something"),
    var showNotifications: Config = Config(title = "Something", value = true),
)
