package app.menu.listeners

import com.dravirel.module.ui.components.ProductListView

/**
 * Several subtypes share one ViewType, so viewType alone cannot tell GridCompact from GridList.
 * Compare the subtype object instead.
 */
sealed class ProductListViewType(@JvmField val viewType: ProductListView.ViewType) {

    /**
     * True only for VerticalList and VerticalStack.
     */
    fun isVertical(): Boolean = viewType == ProductListView.ViewType.VERTICAL

    /**
     * The three horizontal types all map to HORIZONTAL and the three grid types map to GRID.
     */
    object HorizontalScroll : ProductListViewType(ProductListView.ViewType.HORIZONTAL)

    object HorizontalList : ProductListViewType(ProductListView.ViewType.HORIZONTAL)

    object HorizontalPager : ProductListViewType(ProductListView.ViewType.HORIZONTAL)

    object GridCompact : ProductListViewType(ProductListView.ViewType.GRID)

    object GridWide : ProductListViewType(ProductListView.ViewType.GRID)

    object GridList : ProductListViewType(ProductListView.ViewType.GRID)

    object VerticalList : ProductListViewType(ProductListView.ViewType.VERTICAL)

    /**
     * ProductItemClickListener depends on matching this object.
     */
    object VerticalStack : ProductListViewType(ProductListView.ViewType.VERTICAL)
}
