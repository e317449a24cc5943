// Stand-in for androidx sqlite's simple query.
package query;

public class SqlQuery {
    public SqlQuery(String sql, int argCount) {
    }
}
