package com.dravirel.module.ui.model

import android.content.Context

/** The screen that tooltips show on: the activity that started last, until it is cleared. */
object TooltipsManager {
    var context: Context? = null
        private set

    @JvmStatic
    fun start(context: Context) {
        this.context = context
    }

    @JvmStatic
    fun clear() {
        context = null
    }

    @JvmStatic
    fun onCallback() {
    }
}
