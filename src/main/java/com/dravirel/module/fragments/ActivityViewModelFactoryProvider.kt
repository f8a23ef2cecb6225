/*
 * Supplies the host activity's default ViewModel factory on demand; requireActivity throws if the
 * fragment is detached.
 */
package com.dravirel.module.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
