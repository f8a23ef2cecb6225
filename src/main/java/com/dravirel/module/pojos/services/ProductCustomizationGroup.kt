/*
 * Describes one customization group for a product, with its selection limits, quantity rules and
 * list of items. The copy constructor duplicates a group and its items. On the way, it pushes the
 * group's mandatory flag onto each item, and it sets item prices to zero when the group is free.
 * The group's id is its label, so groups with equal labels report the same id.
 */
package com.dravirel.module.pojos.services

import java.util.ArrayList

class ProductCustomizationGroup : IProductCustomizationItem {
    @JvmField var label : String = ""
    @JvmField var groupType = "Radio"
    @JvmField var description : String= ""
    @JvmField var maxSelection = Int.MAX_VALUE
    @JvmField var minSelection = 0
    @JvmField var isMandatory = false
    var isFree = false
    var selectAll = false
    @JvmField var items: ArrayList<ProductCustomizationItem>? = null
    var canSelectAllItems = false
    @JvmField var hasQuantity = false
    @JvmField var maxQuantity = 0
    @JvmField var minQuantity = 0

    constructor()
    constructor(group: ProductCustomizationGroup) {
        label = group.label
        description = group.description
        groupType = group.groupType
        minSelection = group.minSelection
        maxSelection = group.maxSelection
        isMandatory = group.isMandatory
        isFree = group.isFree
        canSelectAllItems = group.canSelectAllItems
        hasQuantity = group.hasQuantity
        maxQuantity = group.maxQuantity
        minQuantity = group.minQuantity
        if (group.items != null) {
            items = ArrayList()
            for (item in group.items!!) {
                // These writes change the item in the source group before the copy is made, so the
                // source and the new copy both carry the mandatory flag and the zero price.
                item.isMandatory = isMandatory
                if (isFree) item.price = 0.0
                items?.add(ProductCustomizationItem(item))
            }
        }
    }

    override fun getDescription(): String {
        return description
    }

    override fun getId(): String {
        return label
    }

    override fun getLabel(): String {
        return label
    }

    override fun getType(): String {
        return CustomizationType.GROUP.name
    }
}
