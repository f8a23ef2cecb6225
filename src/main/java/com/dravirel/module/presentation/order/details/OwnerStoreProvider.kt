/*
 * Casts the owner producer's result to ViewModelStoreOwner, throwing ClassCastException when it is
 * anything else.
 */
package com.dravirel.module.presentation.order.details

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerStoreProvider(private val ownerProducer: () -> Any?) : () -> Any? {

    override fun invoke(): Any? {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
