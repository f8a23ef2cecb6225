/*
 * Holds a missing item; the quantityOnHand getter reports any negative stored value as 0.
 */
package com.dravirel.module.pojos

class MissingItem(
    var id: String,
    var label: String?,
    var imageUrl: String?,
    quantityOnHand: Int
) {
    var quantityOnHand : Int = quantityOnHand
        get() {
            return if(field < 0) 0 else field
        }
}
