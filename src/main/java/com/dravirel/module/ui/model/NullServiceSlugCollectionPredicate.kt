/*
 * Matches HomePageItemBean rows whose type is COLLECTION, in any letter case, and whose
 * serviceSlug is null.
 */
package com.dravirel.module.ui.model

import com.dravirel.module.pojos.services.HomePageItemBean

object NullServiceSlugCollectionPredicate : (IListItem) -> Boolean {
    override fun invoke(item: IListItem): Boolean = item is HomePageItemBean && item.type.equals("COLLECTION", true)
                    && item.serviceSlug == null
}
