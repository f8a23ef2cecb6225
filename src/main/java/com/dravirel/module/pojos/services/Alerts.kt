package com.dravirel.module.pojos.services

/** A message the market shows once on a screen (displayType names which, see AlertDisplayType). */
data class Alerts(
    var displayType: String? = null,
    var title: String? = null,
    var description: String? = null,
    var message: String? = null,
    var url: String? = null
)
