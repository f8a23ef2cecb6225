/*
 * Holds one Config per authentication setting, covering the splash section and each login or
 * phone-validation option.
 */
package com.dravirel.module.domain.model.response

/**
 * Every field is a var with a default Config, so callers may replace any entry after construction;
 * section is built with two strings, the others with one.
 */
data class Authentication(
    var section: Config = Config("Splash Screen", "First Screen App"),
    var loginWithEmail: Config = Config("Something"),
    var loginWithGoogle: Config = Config("Something"),
    var loginAnonymous: Config = Config("Something"),
    var loginWithFacebook: Config = Config("Something"),
    var loginWithPhone: Config = Config("Something"),
    var loginWithOtpEnabled: Config = Config("Something"),
    var loginForceSmsGateway: Config = Config("Something"),
    var forcePhoneValidation: Config = Config("Something")
)
