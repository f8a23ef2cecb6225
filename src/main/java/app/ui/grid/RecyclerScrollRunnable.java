/*
 * Wraps a scrollToPosition call on a fixed RecyclerView and position as a Runnable, so the scroll
 * happens whenever the Runnable is executed.
 */
package app.ui.grid;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerScrollRunnable implements Runnable {
    public final RecyclerView recyclerView;
    public final int position;

    public RecyclerScrollRunnable(RecyclerView recyclerView, int position) {
        this.recyclerView = recyclerView;
        this.position = position;
    }

    @Override
    public final void run() {
        this.recyclerView.scrollToPosition(this.position);
    }
}
