package app.menu.listeners;

import com.dravirel.module.ui.components.ProductListView;

/**
 * Several subtypes share one ViewType, so viewType alone cannot tell GridCompact from GridList.
 * Compare the subtype instance instead.
 */
public abstract class ProductListViewType {
    public final ProductListView.ViewType viewType;

    public ProductListViewType(ProductListView.ViewType viewType) {
        this.viewType = viewType;
    }

    /**
     * True only for VerticalList and VerticalStack.
     */
    public final boolean isVertical() {
        return viewType == ProductListView.ViewType.VERTICAL;
    }

    /**
     * The three horizontal types all map to HORIZONTAL and the three grid types map to GRID.
     */
    public static final class HorizontalScroll extends ProductListViewType {
        public static final ProductListViewType.HorizontalScroll INSTANCE = new ProductListViewType.HorizontalScroll();

        public HorizontalScroll() {
            super(ProductListView.ViewType.HORIZONTAL);
        }
    }

    public static final class HorizontalList extends ProductListViewType {
        public static final ProductListViewType.HorizontalList INSTANCE = new ProductListViewType.HorizontalList();

        public HorizontalList() {
            super(ProductListView.ViewType.HORIZONTAL);
        }
    }

    public static final class HorizontalPager extends ProductListViewType {
        public static final ProductListViewType.HorizontalPager INSTANCE = new ProductListViewType.HorizontalPager();

        public HorizontalPager() {
            super(ProductListView.ViewType.HORIZONTAL);
        }
    }

    public static final class GridCompact extends ProductListViewType {
        public static final ProductListViewType.GridCompact INSTANCE = new ProductListViewType.GridCompact();

        public GridCompact() {
            super(ProductListView.ViewType.GRID);
        }
    }

    public static final class GridWide extends ProductListViewType {
        public static final ProductListViewType.GridWide INSTANCE = new ProductListViewType.GridWide();

        public GridWide() {
            super(ProductListView.ViewType.GRID);
        }
    }

    public static final class GridList extends ProductListViewType {
        public static final ProductListViewType.GridList INSTANCE = new ProductListViewType.GridList();

        public GridList() {
            super(ProductListView.ViewType.GRID);
        }
    }

    public static final class VerticalList extends ProductListViewType {
        public static final ProductListViewType.VerticalList INSTANCE = new ProductListViewType.VerticalList();

        public VerticalList() {
            super(ProductListView.ViewType.VERTICAL);
        }
    }

    /**
     * The constructor is public but equals is not overridden, so a new VerticalStack() differs
     * from INSTANCE. ProductItemClickListener depends on matching INSTANCE.
     */
    public static final class VerticalStack extends ProductListViewType {
        public static final ProductListViewType.VerticalStack INSTANCE = new ProductListViewType.VerticalStack();

        public VerticalStack() {
            super(ProductListView.ViewType.VERTICAL);
        }
    }
}
