/*
 * Groups the login-option switches as mutable Config entries; built with no arguments, only
 * loginAnonymous starts with value true and every other entry starts false.
 */
package com.dravirel.module.pojos.response

data class Authentication(
    var section: Config = Config("Splash Screen", "First Screen App", false),
    var loginWithEmail: Config = Config("Something", value = false),
    var loginWithGoogle: Config = Config("Something", value = false),
    var loginWithFacebook: Config = Config("Something", value = false),
    var loginWithPhone: Config = Config("Something", value = false),
    var loginAnonymous: Config = Config("Something", value = true)
)
