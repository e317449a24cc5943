// Stand-in for the ad SDK's executors: both run their tasks at once on the calling thread.
package adutil;

import java.util.concurrent.Executor;

public final class AdExecutors {
    public static final Executor background = Runnable::run;
    public static final Executor secondary = Runnable::run;
}
