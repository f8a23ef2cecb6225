package com.dravirel.module.utils

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

/**
 * LinearLayoutManager whose only change is that it never scrolls vertically.
 */
class NonScrollingManager(context: Context) : LinearLayoutManager(context) {
    // Disables scrolling in this direction
    override fun canScrollVertically() = false
}
