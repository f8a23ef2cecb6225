/*
 * Twenty-two fragment kinds form a closed set; declaration order fixes each ordinal, so inserting
 * a constant shifts the ordinal of every later one.
 */
package com.dravirel.module.base.fragment

/**
 * Defines a type of fragment.
 */
enum class FragmentTypes {
    HOME,
    PROFILE,
    SEARCH,
    PRODUCT,
    PRODUCT_COLLECTION,
    FEEDBACK,
    FAVORITES ,
    STORE ,
    BASKET ,
    STORE_GROUP ,
    BANNER ,
    ORDER_HISTORY ,
    FINAL_GRID_PAGE,
    ORDER_DETAILS,
    CHECKOUT,
    PICK_DROP,
    WEB_VIEW,
    HOME_PAGE,
    FILTERS,
    CUISINE,
    RECENT_ORDERS,
    WALLET
}
