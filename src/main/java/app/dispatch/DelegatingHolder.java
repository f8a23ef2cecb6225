/*
 * Exposes the SqlOpenHelper that an implementing wrapper passes its work to.
 */
package app.dispatch;

import sqlite.SqlOpenHelper;

public interface DelegatingHolder {
   SqlOpenHelper getDelegate();
}
