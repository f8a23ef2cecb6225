/*
 * Ignores the clicked item and calls t() on the activity's navController. The activity must be a
 * MainActivity, or the cast throws.
 */
package com.dravirel.module.ui.model

import androidx.fragment.app.FragmentActivity
import com.dravirel.module.MainActivity
import app.home.blocks.ClickListener

class MissingItemsClickListener(val activity: FragmentActivity) : ClickListener<Any> {
    override fun click(item: Any) {
        (activity as MainActivity).navController.t()
    }
}
