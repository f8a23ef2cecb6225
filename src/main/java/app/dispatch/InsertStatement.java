/*
 * Inserts one object per call through a shared Room statement; a subclass fills the statement in
 * bind, and insert acquires, binds, executes, then releases it.
 */
package app.dispatch;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class InsertStatement<T> extends SharedSQLiteStatement {
    public abstract void bind(SupportSQLiteStatement statement, T obj);

    public InsertStatement(RoomDatabase database) {
        super(database);
        Intrinsics.checkNotNullParameter(database, "database");
    }

    public final void insert(T obj) {
        SupportSQLiteStatement statement = acquire();
        try {
            bind(statement, obj);
            statement.executeInsert();
        } finally {
            // This runs in finally, so a failing bind or insert still releases the statement.
            release(statement);
        }
    }
}
