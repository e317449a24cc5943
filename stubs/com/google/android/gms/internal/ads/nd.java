// Stand-in for the ad SDK's remote ad listener.
package com.google.android.gms.internal.ads;

public interface nd {
    void o(int code);
}
