/*
 * Returns the wrapped fragment on every call, typed as Any.
 */
package com.dravirel.module.presentation.product

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(
  private val fragment: Fragment) : Function0<Any> {
  override fun invoke() = fragment
}
