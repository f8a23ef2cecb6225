package com.dravirel.module.pojos

import com.dravirel.module.ui.model.ServicesModel

/** Request bodies that carry the app's language for the server. */
open class LocalLocale {
    val locale: String = ServicesModel.instance().defaultLocale.language
}
