// Stand-in for the user-messaging SDK's consent form loader, which holds its pending callback.
package consent;

import java.util.concurrent.atomic.AtomicReference;

public class ConsentFormLoader {
    public AtomicReference pendingCallback;
}
