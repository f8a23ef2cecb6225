package com.dravirel.module.ui.model

import android.content.Context

/**
 * A row of an order's summary list: a label with its amount (subtotal, savings, VAT, discount,
 * delivery...), or, without an amount, a section's title. The view type picks the row's look.
 */
class BasketItem(private val label: String?, private val value: String?, private val viewType: Int) : IProductItem {

    constructor(label: String?, viewType: Int) : this(label, null, viewType)

    override val discount: String? get() = null
    override val itemSorting: Int? get() = null

    override fun getIdentifier(): String? = label
    override fun getItemLabel(): String? = label
    override fun getItemDescription(): String? = null
    override fun getItemTag(): String? = null
    override fun getItemViewType(): Int = viewType
    override fun getItemImageUrl(): String? = null
    override fun getItemThumbUrl(): String? = null
    override fun getAction(): String? = null

    override fun getPriceLabel(context: Context): String? = value
    override fun getItemPrice(context: Context): String? = value
    override fun getItemQty(): String? = null
}
