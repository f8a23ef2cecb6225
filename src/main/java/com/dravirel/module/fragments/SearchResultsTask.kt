/*
 * Runs a search off the UI thread. It lowercases the typed text and searches products when a store
 * is selected or the app is single-store, and searches stores otherwise. The results then go to
 * SearchResultsPostAction on the UI thread, and the query is logged.
 */
package com.dravirel.module.fragments

import android.text.Editable
import com.dravirel.module.analytics.Segment
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.ui.model.SqlDatabase
import org.jetbrains.anko.AsyncContext
import org.jetbrains.anko.uiThread
import java.util.ArrayList
import java.util.Locale
import java.util.TimerTask

internal class SearchResultsTask(
    private val editable: Editable,
    private val fragment: SearchFragment
) :
    (AsyncContext<TimerTask>) -> Unit {

    override fun invoke(asyncContext: AsyncContext<TimerTask>) {
        // Locale.ROOT makes lowercasing independent of the device locale, so the same input always
        // gives the same query.
        val typedQuery: String = editable.toString().lowercase(Locale.ROOT)
        val queryResult: MutableList<IListItem> = ArrayList()
        // An empty query skips the database and posts an empty list, which the post action shows
        // as nothing.
        if (typedQuery.isNotEmpty()) {
            val selectedService: ServiceObject? = fragment.service
            val slug: String? = selectedService?.slug
            // A null or blank slug counts as no selected store, unless the app is single-store.
            if (fragment.servicesModel.singleStore || (slug != null && slug.isNotBlank())) {
                queryResult.addAll(SqlDatabase.searchProducts(typedQuery))
            } else {
                queryResult.addAll(SqlDatabase.searchStores(typedQuery))
            }
        }
        val currentAction = SearchResultsPostAction(queryResult, fragment, editable)
        asyncContext.uiThread(currentAction)

        // Logged even for an empty query, after the UI post has been queued.
        Segment.productsSearched(typedQuery)
    }
}
