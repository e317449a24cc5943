// Stand-in for androidx work manager's ConstraintTrackingWorker.
package androidx.work.impl.workers;

import android.content.Context;
import android.os.Bundle;

import androidx.work.Worker;

import executor.TaskExecutors;
import futures.SettableResult;
import work.WorkerFactory;

import java.util.UUID;
import java.util.concurrent.Executor;

public class ConstraintTrackingWorker {
    public static String l;

    public Object g;
    public final Object h = new Object();
    public boolean i;
    public SettableResult future;
    public Worker k;

    /**
     * Every getter here returns null, while androidx's worker returns its real parameters, context
     * and executors.
     */
    public Bundle getInputData() {
        return null;
    }

    public WorkerFactory getWorkerFactory() {
        return null;
    }

    public Context getApplicationContext() {
        return null;
    }

    public UUID getId() {
        return null;
    }

    public TaskExecutors getTaskExecutor() {
        return null;
    }

    public Executor getBackgroundExecutor() {
        return null;
    }
}
