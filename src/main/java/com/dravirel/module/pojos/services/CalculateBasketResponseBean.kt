package com.dravirel.module.pojos.services

import com.dravirel.module.pojos.MissingItem
import com.dravirel.module.ui.model.ServicesModel

/**
 * Holds the figures for a basket: amounts due, VAT, delivery, discounts, savings, items and flags.
 * Every property is a read-only val except missingItems, a nullable var that defaults to null, so
 * it can be left out when the object is built and set later. Because missingItems is in the
 * primary constructor, the generated equals, hashCode, toString and copy include it.
 */
data class CalculateBasketResponseBean(
    val amountDue: Double,
    val amountDueWithoutWalletDeduction: Double,
    val basketItems: List<BasketItem>,
    val deductionFromWalletInServiceCurrency: Double,
    val deliveryDistance: Double,
    val deliveryDistanceLabel: String,
    val deliveryPrice: Double,
    val deliveryVatAmount: Double,
    val deliveryVatPercent: Double,
    val discount: Double,
    val discountDescription: String,
    val isPricingValid: Boolean,
    val itemCount: Int,
    val itemsVatAmount: Double,
    val itemsVatPercent: Double,
    val notDiscountedDeliveryVatAmount: Double,
    val notDiscountedItemsVatAmount: Double,
    val notDiscountedTotalVatAmount: Double,
    val pricingDescription: String,
    val savings: Double,
    val showOrderTotalOnApp: Boolean,
    val subtotalPrice: Double,
    val subtotalPriceIncludingSavings: Double,
    val surcharge: Double,
    val totalPrice: Double,
    val totalPriceIncludingSavings: Double,
    val totalVatAmount: Double,
    val walletApplicationType: ServicesModel.WalletApplicationType,

    var missingItems:List<MissingItem>? = null
)
