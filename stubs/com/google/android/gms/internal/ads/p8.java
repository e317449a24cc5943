// Stand-in for the ad SDK's switches for initialising on another thread: both are off.
package com.google.android.gms.internal.ads;

public final class p8 {
    public static final p8 a = new p8();
    public static final p8 b = new p8();

    public Object s() {
        return Boolean.FALSE;
    }
}
