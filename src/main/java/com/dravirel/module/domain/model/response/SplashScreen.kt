/*
 * Groups splash screen settings as mutable Config properties, each with a default so a no-argument
 * instance is complete.
 */
package com.dravirel.module.domain.model.response

/**
 * Six entries pass value = true; chooseLanguageOnStart, animateLogo and showDefaultCountryCode
 * leave value at whatever Config defaults to.
 */
data class SplashScreen(
    var section: Config = Config("Splash Screen", "First Screen App"),
    var chooseLanguageOnStart: Config = Config("Show Language Selection Button on Top"),
    var showFlagsOnStart: Config = Config("Something", value = true),
    var runHideSystemUI: Config = Config("Something", value = true),
    var showLanguageButton: Config = Config("Something", value = true),
    var animateLogo: Config = Config("Something"),
    var freshChatEnabled: Config = Config("Something", value = true),
    var showBrowseButton: Config = Config("Something", value = true),
    var showDefaultCountryCode: Config = Config("Something"),
    var enableSmartLock: Config = Config("Something", value = true),
)
