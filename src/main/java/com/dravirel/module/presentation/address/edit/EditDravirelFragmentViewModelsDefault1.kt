/*
 * Supplies the given fragment itself as the ViewModelStoreOwner, so view models obtained through
 * it are scoped to that fragment.
 */
package com.dravirel.module.presentation.address.edit

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class EditDravirelFragmentViewModelsDefault1 (
    private val thisViewModels: Fragment
): Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return thisViewModels
    }
}
