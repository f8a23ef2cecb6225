package com.dravirel.module.presentation.final_grid_fragment

import android.view.View
import com.dravirel.module.find
import com.dravirel.module.mainFrom
import com.dravirel.module.presentation.home.MainScreenTest
import com.dravirel.module.press
import com.dravirel.module.splash
import com.dravirel.module.tap
import com.ixvadex.barista.R

/** A store, and a product of it, as a guest opens them from home. */
abstract class StoreScreenTest : MainScreenTest() {
    protected fun openStore(name: String) {
        controller = mainFrom(splash(backend).also { press(it.findViewById(R.id.browseButton)) })
        tap(main.window.decorView, "Downtown Dubai")
        tap(main.window.decorView, name)
    }

    /** The list cell showing [name]. */
    protected fun cellOf(name: String): View {
        var cell = find(main.window.decorView, name)!!
        while (cell.findViewById<View>(R.id.image) == null) cell = cell.parent as View
        return cell
    }

    protected fun openProduct(name: String) = press(cellOf(name).findViewById(R.id.image))
}
