/*
 * Returns the host activity's default view-model factory; requireActivity throws if the fragment
 * is detached.
 */
package com.dravirel.module.presentation.order.details

import androidx.fragment.app.Fragment

class ActivityViewModelFactoryProvider(private val fragment: Fragment) : () -> Any? {

    override fun invoke(): Any? = fragment.requireActivity().defaultViewModelProviderFactory
}
