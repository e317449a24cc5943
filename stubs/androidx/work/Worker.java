// Stand-in for androidx work manager's Worker.
package androidx.work;

import com.google.common.util.concurrent.ListenableFuture;

import futures.SettableResult;
import work.WorkResult;

public abstract class Worker {
    public SettableResult mFuture;

    public abstract WorkResult doWork();

    /**
     * Returns null, unlike androidx, which returns a future.
     */
    public ListenableFuture startWork() {
        return null;
    }
}
