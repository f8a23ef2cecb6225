/*
 * Contract for inserting one Products row and for deleting all rows, returning the number removed.
 */
package app.product.store;

import app.product.repo.Products;

public interface ProductDao {

    void insert(Products product);

    int deleteAll();
}
