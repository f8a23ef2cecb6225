/*
 * Forwards a selected item id to the home fragment's selectItem.
 */
package com.dravirel.module.presentation.home

class OnViewCreated8Callback(private val fragment: HomeFragment) : ((String) -> Unit) {
    override fun invoke(id: String) {
        fragment.selectItem(id)
    }
}
