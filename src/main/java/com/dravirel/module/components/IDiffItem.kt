package com.dravirel.module.components

import java.io.Serializable

interface IDiffItem : Serializable {
    val identifier: String

    /**
     * Identity for diffing rests on identifier alone; content equality is left to each
     * implementer.
     */
    fun areItemsTheSame(item: IDiffItem): Boolean {
        return identifier == item.identifier
    }

    fun isSameContent(other: IDiffItem): Boolean
}
