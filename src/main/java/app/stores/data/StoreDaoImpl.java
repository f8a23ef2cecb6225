/*
 * Room-style DAO for the Stores table, with one insert statement and one shared delete statement,
 * each run inside its own transaction.
 */
package app.stores.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import app.stores.domain.Store;

import app.dispatch.InsertStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class StoreDaoImpl implements StoreDao {
  public final RoomDatabase __db;

  public final InsertStatement<Store> __insertionAdapterOfStore;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public StoreDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStore = new InsertStatement<Store>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a constraint conflict fail the statement, and insert() then rolls
        // back its transaction. The last placeholder goes through nullif.
        return "INSERT OR ABORT INTO `Stores` (`storeID`,`name`,`tags`,`slug`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final Store entity) {
        // Each nullable string column binds SQL NULL for a null field.
        if (entity.storeID == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.storeID);
        }
        if (entity.name == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.name);
        }
        if (entity.tags == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.tags);
        }
        if (entity.slug == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.slug);
        }
        // 0 becomes NULL through nullif, so the id is generated
        statement.bindLong(5, 0);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from stores";
        return _query;
      }
    };
  }

  @Override
  public final void insert(final Store relatedStore) {
    // Room's guard against calling this blocking method from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStore.insert(relatedStore);
      // Reached only when the insert did not throw. endTransaction in finally then commits, and
      // otherwise it rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public final int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it returns to the shared pool even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The number of rows removed, which is 0 for an empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
