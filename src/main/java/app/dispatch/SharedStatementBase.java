/*
 * Generic base over Room's SharedSQLiteStatement that checks the database for null, after handing
 * it to the superclass constructor.
 */
package app.dispatch;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

public abstract class SharedStatementBase<T> extends SharedSQLiteStatement {
    public SharedStatementBase(RoomDatabase database) {
        super(database);
        Intrinsics.checkNotNullParameter(database, "database");
    }
}
