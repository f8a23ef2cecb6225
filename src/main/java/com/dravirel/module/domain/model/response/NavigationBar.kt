/*
 * Groups bottom navigation options as labeled Config entries; only the wallet entry passes extra
 * arguments.
 */
package com.dravirel.module.domain.model.response

data class NavigationBar(
    var section: Config = Config("Bottom Naviation Bar"),
    var showRecentOrdersTab: Config = Config("Show Recent Order Tab"),
    var showWalletTab: Config = Config("Show Wallet Tab","Replace Favorite Tab With Wallet Tab", true)
)
