// Stand-in for androidx sqlite's framework database wrapper.
package sqlite;

public class SqliteDatabaseWrapper {
    public Object delegate;

    /**
     * These are empty here, unlike androidx, which passes each call to the wrapped database.
     */
    public void beginTransactionNonExclusive() {
    }

    public void setTransactionSuccessful() {
    }

    public void endTransaction() {
    }
}
