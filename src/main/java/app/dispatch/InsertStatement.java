package app.dispatch;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

import sqlite.SqlStatement;

public abstract class InsertStatement<T> extends SharedSQLiteStatement {
    public abstract void bind(SqlStatement statement, T obj);

    public InsertStatement(RoomDatabase database) {
        super(database);
        Intrinsics.checkNotNullParameter(database, "database");
    }

    public final void insert(T obj) {
        SqlStatement statement = acquire();
        try {
            bind(statement, obj);
            statement.executeInsert();
        } finally {
            release(statement);
        }
    }
}
