// Stand-in for the ad SDK's initialisation-complete callback.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import java.util.List;

public interface ja {
    void t1(List statuses) throws RemoteException;
}
