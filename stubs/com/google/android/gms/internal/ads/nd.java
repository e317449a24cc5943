// Stand-in for the ad SDK's remote ad listener.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface nd {
    void o(int code) throws RemoteException;
}
