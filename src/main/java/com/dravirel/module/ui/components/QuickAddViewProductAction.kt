/*
 * Opens the product screen for one item. It looks the item up again by id in the shared services
 * model and passes a clone of it, together with the list's collectionData and the owning activity.
 */
package com.dravirel.module.ui.components

import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter

internal class QuickAddViewProductAction(private val productListView: ProductListView, private val item: MenuItemObject) : () -> Unit {
    override fun invoke() {
        ViewRouter.instance
            .viewProduct(
                productListView.findActivity(productListView.context),
                ServicesModel.instance().findMenuItemById(item.id)?.clone() as MenuItemObject,
                productListView.collectionData,
                true, true
            )
    }

}
