// Stand-in for androidx work manager's settable future.
package futures;

public class SettableResult {
    /**
     * This does nothing here, unlike androidx, where set completes the future.
     */
    public void set(Object value) {
    }

    public void setException(Throwable error) {
    }
}
