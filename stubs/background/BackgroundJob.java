// Stand-in for a library's background job.
package background;

public class BackgroundJob {
    public void perform() {
    }
}
