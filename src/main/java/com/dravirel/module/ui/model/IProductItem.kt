/*
 * Adds context-dependent price strings and a quantity to a list row. areItemsTheSame explicitly
 * uses the IListItem default, which compares identifiers only.
 */
package com.dravirel.module.ui.model

import android.content.Context
import com.dravirel.module.components.IDiffItem

interface IProductItem : IListItem {

    fun getPriceLabel(context: Context): String?

    fun getItemPrice(context: Context): String?

    fun getItemQty(): String?

    override fun getIdentifier(): String?

    override fun areItemsTheSame(item: IDiffItem): Boolean {
        return super<IListItem>.areItemsTheSame(item)
    }
}
