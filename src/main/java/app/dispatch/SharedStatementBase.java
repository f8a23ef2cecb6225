package app.dispatch;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import checks.NullChecks;

public abstract class SharedStatementBase<T> extends SharedSQLiteStatement {
    public SharedStatementBase(RoomDatabase database) {
        super(database);
        NullChecks.checkParameterNotNull(database, "database");
    }
}
