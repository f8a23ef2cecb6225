/*
 * Returns the host activity's view-model store, so view models fetched through it are scoped to
 * the activity.
 */
package com.dravirel.module.presentation.order.details

import androidx.fragment.app.Fragment

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> Any? {

    override fun invoke(): Any? = fragment.requireActivity().viewModelStore
}
