// Stand-in for the ad SDK's placeholder initialiser, which holds its completion callback.
package adsclient;

import com.google.android.gms.internal.ads.ja;

public class StubInitializer {
    public ja callback;
}
