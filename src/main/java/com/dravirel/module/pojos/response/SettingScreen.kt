/*
 * Holds the settings screen's options as Config properties with defaults, so an instance can be
 * built with no arguments.
 */
package com.dravirel.module.pojos.response

/**
 * All three show entries pass flag = true.
 */
data class SettingScreen(
    var section: Config = Config(title = "Splash Screen", description = "First Screen App"),

    var showBillingInfo: Config = Config(
        title = "Something",
        flag = true
    ),
    var showFaqInSettings: Config = Config(
        title = "Something", flag = true
    ),
    var showLanguageButtonOnSetting: Config = Config(
        title = "Something",
        flag = true
    )

)
