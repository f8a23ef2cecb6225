/*
 * Feedback sheet settings as Config values, each defaulted, so no arguments are needed.
 */
package com.dravirel.module.domain.model.response

data class FeedbackSheet(
    var section: Config = Config("Splash Screen", "First Screen App"),
    var showServiceName: Config = Config("Something", value = true)

)
