/*
 * Holds two defaulted Config settings for the user info sheet.
 */
package com.dravirel.module.domain.model.response

data class UserInfoSheet (
    var section: Config = Config("Splash Screen", "First Screen App"),
    var showDoubleOptIn: Config = Config("Something")
)
