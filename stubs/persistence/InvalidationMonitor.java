// Stand-in for androidx room's invalidation tracker.
package persistence;

import android.database.sqlite.SQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public class InvalidationMonitor {
    public TrackedDatabase database;
    public AtomicBoolean pendingRefresh;
    public Iterable observers;
    public SQLiteStatement resetStatement;

    /**
     * Always false; Room's returns true once initialised.
     */
    public boolean ensureInitialized() {
        return false;
    }
}
