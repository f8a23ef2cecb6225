/*
 * Supplies CreationExtras for a ViewModel lookup: a producer result wins, then the lazily resolved
 * owner's default extras, else CreationExtras.Empty.
 */
package com.dravirel.module.presentation.product

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProvider(
  private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<Any> {
  private val extrasProducer: Function0<CreationExtras?>? = null

  override fun invoke(): CreationExtras {
    extrasProducer?.invoke()?.let { return it }
    // Reading value resolves the lazy owner on the first call.
    val owner = ownerDelegate.value
    return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?:
    CreationExtras.Empty
  }
}
