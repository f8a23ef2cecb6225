/*
 * Decrements a customization item on the fragment's current product when invoked, then redraws one
 * adapter row, picked from an index pair held in a mutable Ref that is read at call time.
 */
package com.dravirel.module.presentation.product

import app.product.sheets.ProductCustomizationAdapter
import com.dravirel.module.pojos.services.ProductCustomizationItem
import kotlin.jvm.internal.Ref

internal class CustomizationDecrementHandler(
    private val fragment: ProductFragment,
    private val item: ProductCustomizationItem,
    private val adapter: ProductCustomizationAdapter,
    private val pairIndex: Ref.ObjectRef<Pair<Int, Int>>,
) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModelState.product!!.run {
            decrementItem(item)
            adapter.notifyItemChanged(
                if (pairIndex.element.second == -1) {
                    adapter.customizationItems.indexOf(item)
                } else {
                    pairIndex.element.second
                },
            )
        }
    }
}
