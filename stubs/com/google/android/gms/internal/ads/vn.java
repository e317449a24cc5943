// Stand-in for the ad SDK's initialisation listener handed to the settings manager.
package com.google.android.gms.internal.ads;

import adinit.MobileAdsManager;

public class vn {
    public vn(MobileAdsManager manager, int kind) {
    }
}
