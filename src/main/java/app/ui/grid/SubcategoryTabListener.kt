/*
 * Tab listener that scrolls a page's grid to the first product of the subcategory whose label
 * matches the selected tab's text. It sets the static PageObjectFragment flags to mark the change
 * as programmatic rather than user-driven, and does nothing while suppressTabCallbacks is set.
 * Only selection is handled.
 */
package app.ui.grid

import timber.log.Timber

import com.dravirel.module.pojos.MarketStoreProduct
import com.dravirel.module.pojos.services.MenuCategoryObject
import com.dravirel.module.presentation.final_grid_fragment.PageObjectFragment
import com.dravirel.module.ui.model.IListItem
import com.google.android.material.tabs.TabLayout

internal class SubcategoryTabListener(
  private val pageFragment: PageObjectFragment
) : TabLayout.OnTabSelectedListener {
  override fun onTabSelected(tab: TabLayout.Tab?) {
    if (PageObjectFragment.suppressTabCallbacks) {
      return
    }
    PageObjectFragment.programmaticTabChange = true
    PageObjectFragment.userInitiatedTab = false
    var clickedIndex: MenuCategoryObject? = null
    // The loop never breaks, so if two labels repeat the last matching category wins.
    for (category in pageFragment.subcategoryList) {
      if (category.label == tab?.getText().toString()) {
        clickedIndex = category
      }
    }
    val menuList: List<MarketStoreProduct>? = clickedIndex?.items
    val item: MarketStoreProduct? =
        if (clickedIndex != null && menuList != null) menuList[0] else null
    // The lookup relies on equality between that first product and the adapter's display items;
    // indexOf gives -1 when it is absent.
    val index = if (item != null) pageFragment.adapter?.displayItems?.indexOf(item as IListItem) else null
    val logger = Timber.Forest
    logger.tag("PageObjectFragment")
    logger.d("initSubCategorySelectionListener() : INDEX : " + index)
    // Null when no product matched, or the adapter or its display list is missing.
    if (index != null) {
      pageFragment.scrollToItem(index)
    }
  }

  override fun onTabUnselected(tab: TabLayout.Tab?) {}
  override fun onTabReselected(tab: TabLayout.Tab?) {}
}
