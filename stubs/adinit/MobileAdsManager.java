// Stand-in for the ad SDK's initialisation manager: runs set-up at once and calls back its listeners.
package adinit;

import android.content.Context;
import android.os.RemoteException;

import app.poker.ui.InitCallback;

import java.util.ArrayList;
import java.util.List;

public class MobileAdsManager {
    private static final MobileAdsManager instance = new MobileAdsManager();

    public final Object lock = new Object();
    public final Object settingsLock = new Object();
    public boolean isInitializing;
    public boolean isInitialized;
    public final List<InitCallback> listeners = new ArrayList<>();
    public final SettingsManager settingsManager = new SettingsManager();

    public static MobileAdsManager getInstance() {
        return instance;
    }

    public void prepareManager(Context context) throws RemoteException {
    }

    public void getStatus() {
    }

    public void startInitialization(Context context) {
        List<InitCallback> done;
        synchronized (lock) {
            isInitializing = false;
            isInitialized = true;
            done = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (InitCallback callback : done) {
            callback.onInitializationComplete();
        }
    }
}
