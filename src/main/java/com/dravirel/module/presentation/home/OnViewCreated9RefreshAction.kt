/*
 * Action that reloads the home screen through the fragment's refreshHome.
 */
package com.dravirel.module.presentation.home

class OnViewCreated9RefreshAction(private val fragment: HomeFragment) : (() -> Unit) {
    override fun invoke() = fragment.refreshHome()
}
