/*
 * Holds one basket entry's prices, discount, VAT and stock flags as immutable values; nothing here
 * computes or cross-checks the totals, so they are only as consistent as the code that builds
 * them.
 */
package com.dravirel.module.pojos.services

/**
 * As a data class, equals, hashCode, toString and copy use every constructor property; only
 * collectionId, collectionName and discountLabel may be null, and customizationItems accepts any
 * element type.
 */
data class BasketItem
    (
    val actualPrice: Double,
    val collectionId: String?,
    val collectionName: String?,
    val customizationItems: List<Any>,
    val customizationPrice: Double,
    val discountInPercent: Int,
    val groupId: String,
    val groupLabel: String,
    val hasPriceRange: Boolean,
    val id: String,
    val imageUrl: String,
    val isDiscounted: Boolean,
    val isDiscountedFromCampaign: Boolean,
    val itemPriceWithCustomizations: Double,
    val itemPriceWithCustomizationsAfterPromocodeDiscount: Double,
    val itemsOrdered: Int,
    val label: String,
    val discountLabel: String?,
    val outOfStock: Boolean,
    val price: Double,
    val savings: Double,
    val thumbnailUrl: String,
    val totalItemActualPriceWithCustomizations: Double,
    val totalItemPriceWithCustomizations: Double,
    val totalItemPriceWithCustomizationsAfterPromocodeDiscount: Double,
    val totalVatAmount: Double,
    val unit: String,
    val vatAmount: Double,
    val vatFree: Boolean,
    val vatPercent: Double
)
