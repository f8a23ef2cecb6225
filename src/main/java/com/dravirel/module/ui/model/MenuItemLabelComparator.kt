/*
 * Orders MenuItemObject instances by label. compareValues puts a null label before any non-null
 * one, and an argument of another type fails the cast.
 */
package com.dravirel.module.ui.model

import com.dravirel.module.pojos.services.MenuItemObject
import kotlin.comparisons.compareValues
import java.util.Comparator

internal class MenuItemLabelComparator<T> : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        val label1: String? = (o1 as MenuItemObject).label
        val label2: String? = (o2 as MenuItemObject).label

        return compareValues(label1, label2)
    }
}
