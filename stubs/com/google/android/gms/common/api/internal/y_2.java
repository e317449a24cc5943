// Stand-in for the play-services sign-in connection callback.
package com.google.android.gms.common.api.internal;

import connection.ConnectionStatus;

public interface y_2 {
    void b(ConnectionStatus status);
}
