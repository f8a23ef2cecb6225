package com.dravirel.module.fragments

import kotlin.jvm.internal.Lambda

/**
 * Repeats the order, or asks for an address when none is valid.
 */
internal class RepeatOrderAction(private val fragment: OrderDetailsFragment) :
    Lambda<Unit>(0), () -> Unit {
    /**
     * A missing or invalid current address opens the address popup instead.
     */
    override fun invoke() {
        OrderDetailsFragment.repeatOrderOrSelectAddress(fragment)
    }
}
