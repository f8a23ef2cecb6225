/*
 * Contract for diffed list items. Two items are the same row when their identifiers are equal,
 * including when both are null. isSameContent decides whether that row is redrawn.
 */
package com.dravirel.module.components

import java.io.Serializable

interface IDiffItem : Serializable {
    fun getIdentifier(): String?

    fun areItemsTheSame(item: IDiffItem): Boolean {
        return Identifiers.areIdentifiersEqual(this, item)
    }

    fun isSameContent(other: IDiffItem): Boolean

    object Identifiers {
        @JvmStatic
        fun areIdentifiersEqual(item: IDiffItem, other: IDiffItem): Boolean =
            item.getIdentifier() == other.getIdentifier()
    }
}
