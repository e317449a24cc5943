// Stand-in for the ad SDK's initialisation task: runs the manager's set-up.
package adinit;

import android.content.Context;

public final class InitializeTask implements Runnable {
    private final MobileAdsManager manager;
    private final Context context;

    public InitializeTask(MobileAdsManager manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.startInitialization(context);
    }
}
