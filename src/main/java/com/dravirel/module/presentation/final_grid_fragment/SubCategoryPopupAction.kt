/*
 * Handles a pick in the sub-category list dialog by closing the dialog and scrolling the fragment
 * to the chosen category's first product.
 */
package com.dravirel.module.presentation.final_grid_fragment

import com.dravirel.module.pojos.MarketStoreProduct
import com.dravirel.module.pojos.services.MenuCategoryObject
import app.dialogs.ListAlertDialog

internal class SubCategoryPopupAction(
    private val alertDialog: ListAlertDialog<MenuCategoryObject>,
    private val fragment: PageObjectFragment
) : Function1<MenuCategoryObject, Unit> {
    override fun invoke(obj: MenuCategoryObject) {
        alertDialog.dismissSafely()
        // Needs a non-empty items list whose first entry is a MarketStoreProduct, or this line
        // throws.
        val product = obj.items[0] as MarketStoreProduct
        val adapter = fragment.adapter
        fragment.scrollToItem(adapter!!.displayItems.indexOf(product))
    }
}
