/*
 * Refreshes the search fragment when the clear request completes, ignoring both its result and any
 * error.
 */
package com.dravirel.module.fragments

internal class ClearRecentlyOrderedCallback(private val fragment: SearchFragment):
    (Void?, Throwable?) -> Unit {
    override fun invoke(p1: Void?, p2: Throwable?) {
        fragment.refreshRecentlyOrdered()
    }
}
