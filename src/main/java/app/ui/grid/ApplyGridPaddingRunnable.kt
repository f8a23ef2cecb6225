/*
 * Runnable that, when executed, lays out a page fragment's grid from the fragment's own binding,
 * layout manager and adapter.
 */
package app.ui.grid

import com.dravirel.module.presentation.final_grid_fragment.PageObjectFragment
import kotlin.jvm.internal.Ref

// Applies padding, layout manager and adapter to the page's grid.
internal class ApplyGridPaddingRunnable(
  val fragment: PageObjectFragment,
  val padding: Int,
  val bottom: Ref.IntRef
) : Runnable {

  override fun run() {
    val fragment = fragment
    // bottom is a shared IntRef, so the bottom padding is whatever it holds when run executes, not
    // at construction.
    fragment.binding.recyclerGridView.setPadding(padding, 0, padding, bottom.element)
    fragment.binding.recyclerGridView.setLayoutManager(fragment.currentPageView)
    fragment.binding.recyclerGridView.setAdapter(fragment.adapter)
  }

}
