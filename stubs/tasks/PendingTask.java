// Stand-in for a library's pending task.
package tasks;

public class PendingTask {
    public void complete() {
    }
}
