// Stand-in for androidx work manager's failure result.
package work;

public class FailureResult extends WorkResult {
}
