/*
 * Wraps opening one menu item's product screen as a no-argument callback, passing the fragment's
 * activity and the optional collection data with both flags set to true.
 */
package com.dravirel.module.presentation.final_grid_fragment

import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.ui.model.ViewRouter

internal class ViewProductAction(
    private val fragment: PageObjectFragment,
    private val myItem: MenuItemObject,
    private val categoryCollection: CollectionData?
) : Function0<Unit> {
    override fun invoke() {
        ViewRouter.getInstance()
            .viewProduct(fragment.mainActivity, myItem, categoryCollection, true, true)
    }
}
