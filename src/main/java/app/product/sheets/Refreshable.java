/*
 * Single-method contract: refresh, with no arguments or result.
 */
package app.product.sheets;

public interface Refreshable {
    void refresh();
}
