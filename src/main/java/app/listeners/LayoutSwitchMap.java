/*
 * Maps the ordinal of each AppRecyclerViewAdapter.Layout constant to a fixed label: 1 for
 * HORIZONTAL, 2 for VERTICAL and 3 for GRID. Any constant not listed keeps the default 0, so a
 * switch over these labels does not depend on the enum's declaration order.
 */
package app.listeners;

import com.dravirel.module.components.AppRecyclerViewAdapter;

public final class LayoutSwitchMap {
    public static final int[] $SwitchMap$com$dravirel$module$components$AppRecyclerViewAdapter$Layout;

    static {
        int[] ordinals = new int[AppRecyclerViewAdapter.Layout.values().length];
        ordinals[AppRecyclerViewAdapter.Layout.HORIZONTAL.ordinal()] = 1;
        ordinals[AppRecyclerViewAdapter.Layout.VERTICAL.ordinal()] = 2;
        ordinals[AppRecyclerViewAdapter.Layout.GRID.ordinal()] = 3;
        $SwitchMap$com$dravirel$module$components$AppRecyclerViewAdapter$Layout = ordinals;
    }
}
