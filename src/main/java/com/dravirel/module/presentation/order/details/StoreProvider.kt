/*
 * Returns the view-model store of a lazily resolved owner, creating the owner on first call.
 */
package com.dravirel.module.presentation.order.details

import androidx.lifecycle.ViewModelStoreOwner

internal class StoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> Any? {

    override fun invoke(): Any? {
        return ownerDelegate.value.viewModelStore
    }
}
