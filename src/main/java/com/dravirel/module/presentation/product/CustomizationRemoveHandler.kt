/*
 * Removes a customization from the fragment's current product when invoked with the chosen item,
 * then redraws the two rows it reports.
 */
package com.dravirel.module.presentation.product

import app.product.sheets.ProductCustomizationAdapter
import com.dravirel.module.pojos.services.ProductCustomizationItem
import kotlin.jvm.internal.Ref

internal class CustomizationRemoveHandler(
    private val pairIndex: Ref.ObjectRef<Pair<Int, Int>>,
    private val fragment: ProductFragment,
    private val item: ProductCustomizationItem,
    private val adapter: ProductCustomizationAdapter,
    private val groupIndex: Ref.IntRef,
) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        // The argument must be a ProductCustomizationItem, otherwise this cast throws
        // ClassCastException.
        val it = it as ProductCustomizationItem
        fragment.viewModelState.product!!.run {
            // groupIndex is read at call time, and the returned row pair is written back into the
            // shared Ref, so any holder of the same Ref sees the new indices.
            pairIndex.element = removeCustomization(it, item, adapter.customizationItems, groupIndex.element)
            adapter.notifyItemChanged(pairIndex.element.first)
            adapter.notifyItemChanged(pairIndex.element.second)
        }
    }
}
