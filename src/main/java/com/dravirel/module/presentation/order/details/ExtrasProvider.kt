/*
 * Resolves creation extras for a lazily obtained view-model owner, trying the owner's defaults
 * before falling back to empty extras.
 */
package com.dravirel.module.presentation.order.details

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ExtrasProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> Any? {
    private val extrasProducer: (() -> Any?)? = null

    override fun invoke(): Any? {
        // Reading ownerDelegate.value creates the owner on first use; owners without
        // default-factory support get CreationExtras.Empty.
        return extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
