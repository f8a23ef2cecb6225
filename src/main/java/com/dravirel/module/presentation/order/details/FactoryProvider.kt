/*
 * Chooses the view-model factory for a lazily obtained owner, preferring the owner's default
 * factory.
 */
package com.dravirel.module.presentation.order.details

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

internal class FactoryProvider(private val fragment: Fragment, private val ownerDelegate:
Lazy<ViewModelStoreOwner>) : () -> Any? {

    override fun invoke(): Any? {
        // Owners that don't implement HasDefaultViewModelProviderFactory fall back to the
        // fragment's own default factory.
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
