/*
 * Sorts product items by item label, leaving the ordering rules to ItemLabelComparator.
 */
package com.dravirel.module.presentation.order.details

import com.dravirel.module.ui.model.IProductItem
import sorting.ItemLabelComparator

class ProductLabelComparator : Comparator<IProductItem> {

    override fun compare(first: IProductItem, second: IProductItem) =
        ItemLabelComparator.compare(first.itemLabel, second.itemLabel)
}
