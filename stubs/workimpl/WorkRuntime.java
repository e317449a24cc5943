// Stand-in for androidx work manager's runtime instance, which holds its database.
package workimpl;

import android.content.Context;

public class WorkRuntime {
    public WorkDatabase database;

    public static WorkRuntime getInstance(Context context) {
        return null;
    }
}
