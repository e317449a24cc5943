// Stand-in for androidx work manager's worker factory.
package work;

import android.content.Context;

import androidx.work.Worker;

public class WorkerFactory {
    public Worker a(Context context, String className, Object parameters) {
        return null;
    }
}
