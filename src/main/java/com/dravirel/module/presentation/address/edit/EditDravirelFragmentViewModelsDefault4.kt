/*
 * Produces the CreationExtras for building a view model. A non-null extras producer comes first;
 * otherwise the owner's default creation extras are used if the owner has a default factory, else
 * CreationExtras.Empty.
 */
package com.dravirel.module.presentation.address.edit

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class EditDravirelFragmentViewModelsDefault4(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    private val extrasProducer: (() -> CreationExtras)? = null
    override fun invoke(): CreationExtras {
        val factoryPromise = extrasProducer?.invoke()
        if (factoryPromise != null) {
            return factoryPromise
        }
        val owner = ownerDelegate.value
        // An owner without a default factory provides no extras, so CreationExtras.Empty is passed
        // on.
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
