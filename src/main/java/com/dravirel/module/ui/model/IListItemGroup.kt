/*
 * Extends a list row with child items and collection data. areItemsTheSame explicitly resolves to
 * the IListItem default, which compares identifiers.
 */
package com.dravirel.module.ui.model

import com.dravirel.module.components.IDiffItem
import com.dravirel.module.pojos.CollectionData

interface IListItemGroup : IListItem {

    fun getItems(): List<IListItem>?
    override fun getIdentifier(): String?
    fun getCollectionData(): CollectionData?

    override fun areItemsTheSame(item: IDiffItem): Boolean {
        return super<IListItem>.areItemsTheSame(item)
    }
}
