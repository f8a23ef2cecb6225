/*
 * Grid layout manager whose smoothScrollToPosition runs its own LinearSmoothScroller, which asks
 * the outer manager for the scroll direction and sets a custom scroll speed.
 */
package com.dravirel.module.lib

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class SnappingGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {
    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val linearSmoothScroller = SnappingGridScroller(recyclerView.getContext())
        // A fresh scroller is built on each call; the state argument is not used.
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }

    inner class SnappingGridScroller(context: Context) : LinearSmoothScroller(context) {
        override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
            return this@SnappingGridLayoutManager.computeScrollVectorForPosition(targetPosition)
        }

        override fun h(): Int {
            return SNAP_TO_START
        }

        /**
         * Milliseconds per pixel: at 480 dpi, 15 / 480 = 0.03125, so a 1000 px scroll lasts about
         * 31 ms.
         */
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            return 15f / displayMetrics.densityDpi
        }
    }
}
