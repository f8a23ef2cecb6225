package com.dravirel.module.ui.utils

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/** Tells when an app bar becomes fully expanded, fully collapsed, or sits in between; once per change. */
abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {
    enum class State { EXPANDED, COLLAPSED, IDLE }

    private var current = State.IDLE

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val state = when {
            verticalOffset == 0 -> State.EXPANDED
            abs(verticalOffset) >= appBarLayout.totalScrollRange -> State.COLLAPSED
            else -> State.IDLE
        }
        if (state != current) {
            current = state
            onStateChanged(state)
        }
    }

    abstract fun onStateChanged(state: State)
}
