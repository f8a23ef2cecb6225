/*
 * Supplies view-model creation extras from the fragment's host activity; requireActivity throws
 * when the fragment is not attached.
 */
package com.dravirel.module.presentation.order.details

import androidx.fragment.app.Fragment

class ActivityViewModelExtrasProvider(private val fragment: Fragment) : () -> Any? {
    private val extrasProducer: (() -> Any?)? = null

    override fun invoke(): Any? =
        extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
}
