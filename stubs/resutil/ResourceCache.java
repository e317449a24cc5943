// Stand-in for androidx's resources-compat per-thread TypedValue cache.
package resutil;

public final class ResourceCache {
    public static final ThreadLocal cache = new ThreadLocal();
}
