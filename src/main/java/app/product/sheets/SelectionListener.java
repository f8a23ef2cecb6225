/*
 * Single-method callback, onSelected, with no arguments or result.
 */
package app.product.sheets;

public interface SelectionListener {
    void onSelected();
}
