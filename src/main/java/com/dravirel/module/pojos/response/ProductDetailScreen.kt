/*
 * Groups the product detail screen's settings as Config properties, each with a default, so an
 * instance can be built with no arguments.
 */
package com.dravirel.module.pojos.response

/**
 * Only two entries pass flag = true; the rest leave flag at Config's own default.
 */
data class ProductDetailScreen(

    var section: Config = Config(title = "Product Screen", description = "Product Details Screen"),
    var showSameCategoriesAndBrand: Config = Config(
        title = "Show Same Categories and Brand",
        flag = true
    ),
    var showRecommendedProducts: Config = Config(
        title = "Show Recommended Products",
        flag = true
    ),
    var addToOrderOnProductView: Config = Config(
        title = "Something"
    ),
    var popOnAddToOrder: Config = Config(
        title = "Something"
    ),
    var showSameSubCategoriesInsteadCategories: Config = Config(
        title = "Something"
    )
)
