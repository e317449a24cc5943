// Stand-in for androidx work manager's worker result.
package work;

public class WorkResult {
}
