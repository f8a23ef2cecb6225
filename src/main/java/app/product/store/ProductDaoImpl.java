/*
 * DAO that writes Products rows through prepared statements. Each operation first asserts it is
 * not inside a suspending transaction, then runs in its own transaction. That transaction commits
 * only if setTransactionSuccessful is reached; an exception ends it without committing. The delete
 * statement is acquired from a shared statement holder and handed back afterwards, so it can be
 * reused.
 */
package app.product.store;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import app.dispatch.InsertStatement;
import app.product.repo.Products;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ProductDaoImpl implements ProductDao {
    public final ProductInsertAdapter insertAdapter;
    public final ProductDeleteAllStatement deleteAdapter;
    public final RoomDatabase database;

    public ProductDaoImpl(RoomDatabase database) {
        this.database = database;
        insertAdapter = new ProductInsertAdapter(database);
        deleteAdapter = new ProductDeleteAllStatement(database);
    }

    @Override
    public int deleteAll() {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteAdapter.acquire();
        database.beginTransaction();
        int count;
        try {
            // Returns the number of rows removed; for example, a table of 3 rows gives 3.
            count = statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Released in finally, so the statement goes back to its holder even when the delete
            // throws.
            deleteAdapter.release(statement);
        }
        return count;
    }

    @Override
    public void insert(Products product) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(product);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public static final class ProductInsertAdapter extends InsertStatement {

        public ProductInsertAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            // With OR ABORT, a constraint violation throws. That skips setTransactionSuccessful in
            // insert, so the transaction does not commit.
            return "INSERT OR ABORT INTO `Products` (`productID`,`brand`,`label`,`keywords`,`category`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
        }

        @Override
        public final void bind(SupportSQLiteStatement statement, Object entity) {
            Products value = (Products) entity;
            // Each text column binds SQL NULL for a null field instead of calling bindString,
            // which rejects null.
            if (value.productID == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, value.productID);
            }
            if (value.brand == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, value.brand);
            }
            if (value.label == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, value.label);
            }
            if (value.keywords == null) {
                statement.bindNull(4);
            } else {
                statement.bindString(4, value.keywords);
            }
            if (value.category == null) {
                statement.bindNull(5);
            } else {
                statement.bindString(5, value.category);
            }
            // Binding 0 makes nullif(0, 0) evaluate to NULL, so every insert supplies NULL for the
            // id column.
            statement.bindLong(6, 0);
        }
    }

    public static final class ProductDeleteAllStatement extends SharedSQLiteStatement {

        public ProductDeleteAllStatement(RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            return "delete from Products";
        }
    }
}
