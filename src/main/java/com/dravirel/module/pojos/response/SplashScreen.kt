/*
 * Groups splash screen settings into one data class where every property is a Config with a
 * default value, so SplashScreen() called with no arguments comes out fully filled in.
 */
package com.dravirel.module.pojos.response

    /**
     * Every property is a var, so any setting can be reassigned after construction.
     */
    data class SplashScreen(
        var section:Config = Config("Splash Screen","First Screen App"),
        var chooseLanguageOnStart: Config = Config("Show Language Selection Button on Top"),
        var showFlagsOnStart: Config = Config("Something", null, true),
        var runHideSystemUI: Config = Config("Something", null, true),
        var showLanguageButton: Config = Config("Something", null, true),
        var animateLogo: Config = Config("Something"),
        var freshChatEnabled: Config = Config("Something", null, true),
        var showBrowseButton: Config = Config("Something", null, true),
        var showDefaultCountryCode: Config = Config("Something"),
        var enableSmartLock: Config = Config("Something", null, true),
    )
