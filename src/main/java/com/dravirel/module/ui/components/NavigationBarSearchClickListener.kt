/*
 * Handles taps on the search tab: it highlights tab 1 on the given navigation bar, then opens
 * recent orders when showRecentOrdersTab is set and search otherwise. This is the same flag
 * NavigationBar uses to give this tab an orders icon.
 */
package com.dravirel.module.ui.components

import android.content.Context
import android.view.View
import app.home.blocks.ThrottledClickListener
import com.dravirel.module.core.base.activity.MyAppCompatActivity
import com.dravirel.module.utils.Utilities
import com.ixvadex.barista.R

/**
 * Custom search listener.
 */
class NavigationBarSearchClickListener(private val context: Context?, private val navigationBar: NavigationBar) :
    ThrottledClickListener() {
    public override fun onThrottledClick(v: View) {
        // The cast throws if the context is null or not a MyAppCompatActivity.
        Utilities.prepareScreen(context as MyAppCompatActivity)
        navigationBar.selectTab(1)
        // Unlike the other tabs, this one does not check the current destination, so each tap
        // navigates again, and navController must already be set.
        if (navigationBar.getResources().getBoolean(R.bool.showRecentOrdersTab)) navigationBar.navController.navigate(
            R.id.action_recentOrdersFragment,
            null,
            null
        )
        else navigationBar.navController.navigate(R.id.action_searchFragment, null, null)
    }
}
