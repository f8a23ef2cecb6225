/*
 * Supplies the ViewModelStore of an owner that is read through the Lazy only when invoke runs, not
 * when this object is built.
 */
package com.dravirel.module.presentation.address.edit

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class EditDravirelFragmentViewModelsDefault3 (
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
