/*
 * Forwards a selected item id to the home fragment's selectItem.
 */
package com.dravirel.module.presentation.home

class InitHomePageItemsCallback(private val fragment: HomeFragment) : ((String) -> Unit) {
    override fun invoke(id: String) {
        fragment.selectItem(id)
    }
}
