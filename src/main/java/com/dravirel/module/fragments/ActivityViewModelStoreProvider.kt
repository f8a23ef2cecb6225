/*
 * Looks up the host activity's ViewModelStore at each call; requireActivity throws once the
 * fragment is detached.
 */
package com.dravirel.module.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
