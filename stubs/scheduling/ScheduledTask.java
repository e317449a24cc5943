// Stand-in for a library's scheduled task.
package scheduling;

public class ScheduledTask {
    public void execute() {
    }
}
