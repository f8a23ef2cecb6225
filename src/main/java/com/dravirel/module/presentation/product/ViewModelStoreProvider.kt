/*
 * Returns the ViewModelStore of the lazily resolved owner, resolving it on the first call.
 */
package com.dravirel.module.presentation.product

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<Any> {
  override fun invoke() = ownerDelegate.value.viewModelStore
}
