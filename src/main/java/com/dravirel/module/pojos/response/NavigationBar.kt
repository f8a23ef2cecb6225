/*
 * Settings for the bottom navigation bar, each held in a labelled Config with a default.
 */
package com.dravirel.module.pojos.response

data class NavigationBar(
    var section: Config = Config("Bottom Naviation Bar"),
    var showRecentOrdersTab: Config = Config("Show Recent Order Tab"),
    var showWalletTab: Config = Config("Show Wallet Tab", "Replace Favorite Tab With Wallet Tab", true)
)
