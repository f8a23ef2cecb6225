package com.dravirel.module.pojos

import java.io.Serializable

/** The list a product was shown in, which the analytics events report with it. */
class CollectionData(val id: String?, val name: String?, val type: Type) : Serializable {

    enum class Type {
        HOME_PAGE,
        STORE_SECTION,
        SERVICE,
        SEARCH,
        BASKET,
        FAVORITES,
        NOTIFY_ME,
        RECOMMENDATION,
        BANNER,
        DEEP_LINK
    }
}
