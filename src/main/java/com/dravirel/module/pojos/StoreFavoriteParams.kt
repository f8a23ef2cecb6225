/*
 * Parameters setting whether a store is a favorite, plus an optional locale.
 */
package com.dravirel.module.pojos

import com.dravirel.module.ui.model.ServicesModel

data class StoreFavoriteParams(var storeId: String, var isFavorite: Boolean) : IJsonParam {
    var locale: String? = null

    /**
     * Locale stays null until this copies in the default locale's language code.
     */
    override fun setLocale() {
        locale = ServicesModel.instance().defaultLocale.language
    }
}
