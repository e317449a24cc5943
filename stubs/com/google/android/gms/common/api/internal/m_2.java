// Stand-in for the play-services client connection manager.
package com.google.android.gms.common.api.internal;

import api.ApiClient;

public class m_2 {
    public ApiClient b;

    public void e() {
    }
}
