package com.dravirel.module.pojos.response

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor.
 */
data class FeedbackSheet(
    var section: Config = Config("Splash Screen", "First Screen App"),
    var showServiceName: Config = Config("Something","",true)
)
