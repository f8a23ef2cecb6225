/*
 * Holds two Config settings with defaults: a section and a double opt-in.
 */
package com.dravirel.module.pojos.response

    data class UserInfoSheet(
        var section:Config = Config("Splash Screen","First Screen App"),
        var showDoubleOptIn: Config = Config("Something"),
    )
