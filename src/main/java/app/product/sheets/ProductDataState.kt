/*
 * Holds mutable state as one data class: a menu item, its service, the isEditable and showStore
 * flags, a source collection, and two counts, quantity starting at 0 and itemsQty at 1.
 */
package app.product.sheets

import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.pojos.services.ServiceObject

data class ProductDataState(
    var product: MenuItemObject? = null,
    var serviceObject: ServiceObject? = null,
    var isEditable: Boolean = false,
    var showStore: Boolean = false,
    var sourceCollection: CollectionData? = null,
    var quantity: Int = 0,
    var itemsQty: Int = 1,
)
