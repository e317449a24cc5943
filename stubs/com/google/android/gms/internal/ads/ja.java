// Stand-in for the ad SDK's initialisation-complete callback.
package com.google.android.gms.internal.ads;

import java.util.List;

public interface ja {
    void t1(List statuses);
}
