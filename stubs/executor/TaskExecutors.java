// Stand-in for androidx arch's task executor.
package executor;

public class TaskExecutors {
}
