// Stand-in for androidx work manager's logger.
package work;

public class WorkLogger {
    /**
     * Null here; androidx returns a logger.
     */
    public static WorkLogger get() {
        return null;
    }

    public void error(String tag, String message) {
    }

    public void debug(String tag, String message) {
    }

    public void debugWithCause(String tag, String message, Throwable cause) {
    }
}
