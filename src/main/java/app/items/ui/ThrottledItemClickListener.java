package app.items.ui;

import com.dravirel.module.pojos.services.MenuItemObject;

import java.util.List;

import androidx.paging.ItemSnapshotList;

/**
 * Drops clicks that arrive within throttleInterval milliseconds of the last handled click.
 */
public abstract class ThrottledItemClickListener {

    public final ItemsAdapter adapter;
    public long lastClickTime = 0;
    public long throttleInterval = 200; // Milliseconds for throttling clicks

    public ThrottledItemClickListener(ItemsAdapter adapter) {
        this.adapter = adapter;
    }

    public final void handleClick(int position) {
        // An interval of 0 turns throttling off and leaves lastClickTime untouched.
        if (throttleInterval == 0) {
            // No throttling, always handle the click
            if (adapter != null) {
                ItemSnapshotList<MenuItemObject> items = adapter.snapshot();
                List<MenuItemObject> itemList = items != null ? items.getItems() : null;
                if (itemList != null) {
                    // position must be inside the snapshot, or get() throws.
                    MenuItemObject model = itemList.get(position);
                    onItemClicked(model);
                }
            }
            return;
        }

        long currentTime = System.currentTimeMillis();

        // Check if a sufficient amount of time has passed between clicks
        boolean shouldExecute = lastClickTime == 0 || currentTime - lastClickTime >= throttleInterval;

        if (shouldExecute) {
            // Handle the click event, e.g., call the callbacks
            if (adapter != null) {
                ItemSnapshotList<MenuItemObject> items = adapter.snapshot();
                List<MenuItemObject> itemList = items != null ? items.getItems() : null;
                if (itemList != null) {
                    MenuItemObject model = itemList.get(position);
                    onItemClicked(model);
                }
            }

            // Update the lastClickTime to the current time
            lastClickTime = System.currentTimeMillis();
        }
    }

    abstract public void onItemClicked(MenuItemObject item);
}
