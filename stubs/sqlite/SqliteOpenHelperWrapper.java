// Stand-in for androidx sqlite's open helper.
package sqlite;

public class SqliteOpenHelperWrapper {
    /**
     * This returns null, unlike androidx, which opens or creates the database.
     */
    public SqliteDatabaseWrapper getWritableDatabase() {
        return null;
    }
}
