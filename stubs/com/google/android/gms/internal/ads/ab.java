// Stand-in for the ad SDK's adapter creator handed to the settings manager.
package com.google.android.gms.internal.ads;

public class ab {
}
