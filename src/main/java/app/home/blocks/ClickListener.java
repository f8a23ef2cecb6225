/*
 * A callback that receives the item the user clicked.
 */
package app.home.blocks;

public interface ClickListener<T> {
    void click(T item);
}
