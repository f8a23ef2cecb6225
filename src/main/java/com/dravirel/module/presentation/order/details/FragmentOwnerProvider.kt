/*
 * Returns the fragment itself, for use as a view-model store owner.
 */
package com.dravirel.module.presentation.order.details

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(private val fragment: Fragment) : () -> Any? {

    override fun invoke(): Any? = fragment
}
