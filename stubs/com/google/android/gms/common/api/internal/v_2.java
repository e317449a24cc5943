// Stand-in for the play-services sign-in connection helper, which reports to its callback h.
package com.google.android.gms.common.api.internal;

public class v_2 {
    public y_2 h;
}
