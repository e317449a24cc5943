// Stand-in for the ad SDK's flag set-up: loading flags does nothing; Aa is one flag's key.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class T7 {
    public static final Object Aa = new Object();

    public static void a(Context context) {
    }
}
