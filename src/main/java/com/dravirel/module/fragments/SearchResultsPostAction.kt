/*
 * Shows the search results on the UI thread, or tells the user that nothing was found.
 */
package com.dravirel.module.fragments

import android.text.Editable
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.utils.Alerts
import com.ixvadex.barista.R
import java.util.TimerTask

internal class SearchResultsPostAction(
        private val searchResult: List<IListItem>,
        private val fragment: SearchFragment,
        private val editable: Editable
) : (TimerTask) -> Unit {

    override fun invoke(asyncContext: TimerTask) {
        if (searchResult.size > 0) {
            fragment.showResults(searchResult)
        } else if (editable.length > 2) {
            Alerts.showMessage(fragment.getString(R.string.results_not_found))
        }
    }

}
