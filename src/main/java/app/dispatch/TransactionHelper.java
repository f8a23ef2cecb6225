/*
 * Holds an inTransaction flag and a withTransaction method that takes a block over SqlDatabase.
 */
package app.dispatch;

import functions.UnaryFunction;

import sqlite.SqlDatabase;

public final class TransactionHelper {
    public boolean inTransaction;

    public final <V> V withTransaction(UnaryFunction<? super SqlDatabase, ? extends V> block) {
        throw null;
    }
}
