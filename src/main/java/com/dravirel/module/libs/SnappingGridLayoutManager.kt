/*
 * Makes smooth scrolling in a grid stop with the target item's top edge at the top of the list, at
 * a pace set per pixel from screen density. Each smoothScrollToPosition call builds a fresh inner
 * scroller, gives it the target position and starts it. While it runs, that scroller asks the
 * enclosing manager which way the target lies.
 */
package com.dravirel.module.libs

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class SnappingGridLayoutManager : GridLayoutManager {

    constructor(context: Context?, spanCount: Int) : super(context, spanCount) {}

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val scroller = GridTopSnapScroller(recyclerView.context)
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }

    /**
     * Inner so it can reach the enclosing manager's scroll vector, which sets the direction before
     * the target has been laid out.
     */
    inner class GridTopSnapScroller(context: Context) : LinearSmoothScroller(context) {
        override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
            return this@SnappingGridLayoutManager.computeScrollVectorForPosition(targetPosition)
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // Milliseconds per pixel: at 480 dpi this is 15/480 ≈ 0.031 ms, so 1000 px take about
            // 31 ms; at 160 dpi each pixel costs three times as long.
            return 15f / displayMetrics.densityDpi.toFloat()
        }

        override fun getVerticalSnapPreference(): Int {
            // When the target comes into view it is aligned to the start edge rather than scrolled
            // only until visible.
            return SNAP_TO_START
        }
    }
}
