// Stand-in for the listenable future interface.
package futures;

import java.util.concurrent.Executor;

public interface PendingResult {
    void addListener(Runnable listener, Executor executor);
}
