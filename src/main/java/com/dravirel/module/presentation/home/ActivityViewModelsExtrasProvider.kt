/*
 * Supplies view-model creation extras taken from the fragment's host activity.
 */
package com.dravirel.module.presentation.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelsExtrasProvider(private val fragment: Fragment) : (() -> CreationExtras) {
    private val extrasProducer: (() -> CreationExtras)? = null
    /**
     * requireActivity throws when the fragment is not attached.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
