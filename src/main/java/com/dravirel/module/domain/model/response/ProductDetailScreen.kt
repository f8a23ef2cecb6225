/*
 * Holds the product detail screen's options as Config fields with defaults, so a bare constructor
 * call yields the full set.
 */
package com.dravirel.module.domain.model.response

/**
 * The section field passes two strings; both show options add null and true; the other three pass
 * one string.
 */
data class ProductDetailScreen(
    var section: Config = Config("Product Screen","Product Details Screen"),
    var showSameCategoriesAndBrand: Config = Config("Show Same Categories and Brand", null, true),
    var showRecommendedProducts: Config = Config("Show Recommended Products", null, true),
    var addToOrderOnProductView: Config = Config("Something"),
    var popOnAddToOrder: Config = Config("Something"),
    var showSameSubCategoriesInsteadCategories: Config = Config("Something")
)
