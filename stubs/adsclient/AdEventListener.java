// Stand-in for the ad SDK's ad event listener.
package adsclient;

import android.os.RemoteException;

public interface AdEventListener {
    void onAdFailed(int code) throws RemoteException;
}
