// Stand-in for androidx work manager's Worker.
package androidx.work;

import futures.PendingResult;
import futures.SettableResult;
import work.WorkResult;

public abstract class Worker {
    public SettableResult mFuture;

    public abstract WorkResult doWork();

    public PendingResult startWork() {
        return null;
    }
}
