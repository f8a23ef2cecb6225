package com.dravirel.module.domain.model.response

/**
 * Every property has a default, so a no-argument instance already holds the full set. Entries
 * without isEnable take Config's own default for it.
 */
data class SplashScreen(
    var section: Config = Config("Splash Screen", "First Screen App"),
    var chooseLanguageOnStart: Config = Config("Show Language Selection Button on Top"),
    var showFlagsOnStart: Config = Config("Something", isEnable = true),
    var runHideSystemUI: Config = Config("Something", isEnable = true),
    var showLanguageButton: Config = Config("Something", isEnable = true),
    var animateLogo: Config = Config("Something"),
    var freshChatEnabled: Config = Config("Something", isEnable = true),
    var showBrowseButton: Config = Config("Something", isEnable = true),
    var showDefaultCountryCode: Config = Config("Something"),
    var enableSmartLock: Config = Config("Something", isEnable = true),
)
