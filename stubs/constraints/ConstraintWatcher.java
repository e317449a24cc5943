// Stand-in for androidx work manager's constraint tracker.
package constraints;

import android.content.Context;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import executor.TaskExecutors;

public class ConstraintWatcher {
    public ConstraintWatcher(Context context, TaskExecutors executors, ConstraintTrackingWorker callback) {
    }

    public void track(Iterable records) {
    }

    /**
     * Always false, unlike androidx, which checks tracked constraints.
     */
    public boolean areConstraintsMet(String id) {
        return false;
    }
}
