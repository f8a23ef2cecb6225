/*
 * Linear layout manager whose smooth scrolls run through an inner LinearSmoothScroller. That
 * scroller takes its direction from this manager's computeScrollVectorForPosition and keeps the
 * library's default speed.
 */
package com.dravirel.module.lib

import android.content.Context
import android.graphics.PointF

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * manager and reverse pass straight to LinearLayoutManager as orientation and reverseLayout.
 */
class SnappingLinearLayoutManager(context: Context, manager: Int, reverse: Boolean) :
    LinearLayoutManager(context, manager, reverse) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val linearSmoothScroller = SnappingLinearScroller(recyclerView.context)
        // targetPosition must be set before startSmoothScroll starts the scroll.
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }

    inner class SnappingLinearScroller(context: Context) : LinearSmoothScroller(context) {
        override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
            return this@SnappingLinearLayoutManager.computeScrollVectorForPosition(targetPosition)
        }

        override fun h(): Int {
            return SNAP_TO_START
        }
    }
}
