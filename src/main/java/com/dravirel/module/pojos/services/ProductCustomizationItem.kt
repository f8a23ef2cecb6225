/*
 * Holds one selectable option within a customization group: its price, label, quantity limits and
 * identifiers. The shown constructor copies another item field by field. getPrice formats the
 * price through Utilities and adds a leading plus sign. getId returns legacyId, not uid.
 */
package com.dravirel.module.pojos.services

import android.content.Context

import com.dravirel.module.utils.Utilities

class ProductCustomizationItem : IProductCustomizationItem {
    var uid: String
    var groupName: String
    @JvmField var isSelected = false
    var groupType: String
    @JvmField var price: Double? = null
    var priceLabel: String
    @JvmField var label: String? = null
    @JvmField var quantity: Int = 0
    @JvmField var hasQuantity = false
    @JvmField var minQuantity = 0
    @JvmField var maxQuantity = 0
    var materialId: String
    @JvmField var isMandatory :Boolean  = false
    var legacyId: String
    @JvmField var isIncludedByDefault: Boolean? = null

    /**
     * This initializer runs before the constructor body, so the copied price then replaces the 0.0
     * set here.
     */
    init {
        price = 0.0
    }

    constructor(item: ProductCustomizationItem) {
        uid = item.uid
        groupName = item.groupName
        isSelected = item.isSelected
        groupType = item.groupType
        price = item.price
        priceLabel = item.priceLabel
        label = item.label
        quantity = item.quantity
        hasQuantity = item.hasQuantity
        minQuantity = item.minQuantity
        maxQuantity = item.maxQuantity
        materialId = item.materialId
        isMandatory = item.isMandatory
        legacyId = item.legacyId
        isIncludedByDefault = item.isIncludedByDefault
    }

    /**
     * Puts '+' in front of the formatted price and passes the context, currency and hideDecimals
     * straight to Utilities.getCurrencyFormat.
     */
    fun getPrice(context: Context?, currency: String?, hideDecimals: Boolean?): String {
        return "+" + Utilities.getCurrencyFormat(context, currency, hideDecimals, false).format(price)
    }

    override fun getDescription(): String {
        return ""
    }

    override fun getId(): String {
        return legacyId
    }

    override fun getLabel(): String? {
        return label
    }

    override fun getType(): String {
        return CustomizationType.ITEM.name
    }
}
