/*
 * Turns row clicks into item clicks by looking the item up in the adapter. It drops any click that
 * comes within 200 ms of the last handled one, timed from when that handler returned.
 */
package app.home.blocks;

public abstract class ItemClickHandler<T> {

    public final BaseListAdapter<?> adapter;
    public long lastClickTime;

    public ItemClickHandler(BaseListAdapter<?> adapter) {
        this.adapter = adapter;
    }

    public abstract void onItemClick(T item, Integer position);

    public final void dispatchClick(int position) {
        long now = System.currentTimeMillis();
        if (lastClickTime == 0 || now - lastClickTime >= 200) {
            onItemClick(adapter != null ? (T) adapter.getItem(position) : null, position);
            lastClickTime = System.currentTimeMillis();
        }
    }
}
