/*
 * Forwards to another owner producer and calls it anew on each invoke instead of keeping the owner
 * it returns.
 */
package com.dravirel.module.presentation.address.edit

import androidx.lifecycle.ViewModelStoreOwner

class EditDravirelFragmentViewModelsDefault2 (
    private val ownerProducer: Function0<ViewModelStoreOwner>
): Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
