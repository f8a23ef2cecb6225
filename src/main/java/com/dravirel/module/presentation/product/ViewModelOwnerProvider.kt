/*
 * Casts the producer's result to ViewModelStoreOwner, and any other result throws
 * ClassCastException.
 */
package com.dravirel.module.presentation.product

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(private val ownerProducer: Function0<Any>) : Function0<Any> {
  override fun invoke() = ownerProducer() as ViewModelStoreOwner
}
