/*
 * Storage operations for Store rows: insert one row, or delete all rows and return how many were
 * removed.
 */
package app.stores.data;

import app.stores.domain.Store;

public interface StoreDao {

    void insert(Store relatedStore);

    int deleteAll();

}
