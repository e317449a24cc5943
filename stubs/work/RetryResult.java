// Stand-in for androidx work manager's retry result.
package work;

public class RetryResult extends WorkResult {
}
