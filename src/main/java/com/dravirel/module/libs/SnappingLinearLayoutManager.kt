/*
 * Makes smooth scrolling in a linear list end with the target item aligned to the top, at the
 * library's default speed. Each smoothScrollToPosition call starts a new inner scroller, which
 * takes its direction from the enclosing manager.
 */
package com.dravirel.module.libs

import android.content.Context
import android.graphics.PointF
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class SnappingLinearLayoutManager : LinearLayoutManager {

  /**
   * reverseLayout is always false, so only the orientation can be chosen.
   */
  constructor(context: Context?, orientation: Int) : super(context, orientation, false)

  override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
    val scroller = LinearTopSnapScroller(recyclerView.context)
    scroller.targetPosition = position
    startSmoothScroll(scroller)
  }

  inner class LinearTopSnapScroller(context: Context) : LinearSmoothScroller(context) {
    override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
      // The direction comes from this manager, so it follows both orientation and the current
      // layout.
      return this@SnappingLinearLayoutManager.computeScrollVectorForPosition(targetPosition)
    }

    /**
     * Only vertical alignment is forced; a horizontal list keeps the library's default horizontal
     * snap.
     */
    override fun getVerticalSnapPreference(): Int {
      return SNAP_TO_START
    }
  }
}
