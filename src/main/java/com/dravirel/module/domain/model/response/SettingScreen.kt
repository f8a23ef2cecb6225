/*
 * Holds the settings screen's options as mutable Config fields with defaults, so it can be built
 * without arguments.
 */
package com.dravirel.module.domain.model.response

/**
 * Each flag passes value = true, and section reuses ProfileScreen's section strings.
 */
data class SettingScreen(
    var section: Config = Config("Splash Screen", "First Screen App"),
    var showBillingInfo: Config = Config("Something", value = true),
    var showFaqInSettings: Config = Config("Something", value = true),
    var showLanguageButtonOnSetting: Config = Config("Something", value = true),

)
