/*
 * Handles the action dialog by emptying the local recently-ordered list, posting a refresh to the
 * UI thread, and asking the API to clear the list as well.
 */
package com.dravirel.module.fragments

import com.dravirel.module.api.Market
import com.dravirel.module.dialogs.action.ActionDialog

internal class ClearRecentlyOrderedAction(private val fragment: SearchFragment):
    (ActionDialog) -> Unit {

    override fun invoke(it: ActionDialog) {
        fragment.servicesModel.recentlyOrdered.clear()
        fragment.mainActivity()?.runOnUiThread(RefreshRecentlyOrderedRunnable(fragment))
        Market.getApi().clearRecentlyOrdered().onComplete(ClearRecentlyOrderedCallback(fragment))
    }
}
