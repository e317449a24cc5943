// Stand-in for androidx room's database.
package persistence;

import android.database.Cursor;

import query.SqlQuery;
import sqlite.SqliteOpenHelperWrapper;

import java.util.concurrent.locks.ReadWriteLock;

public class TrackedDatabase {
    public ReadWriteLock closeLock;
    public SqliteOpenHelperWrapper openHelper;
    public boolean writeAheadLogging;

    /**
     * Null here; Room returns the query's cursor.
     */
    public Cursor query(SqlQuery query) {
        return null;
    }
}
