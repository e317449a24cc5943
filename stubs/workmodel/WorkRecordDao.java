// Stand-in for androidx work manager's work spec data access object.
package workmodel;

public class WorkRecordDao {
    public WorkRecord findById(String id) {
        return null;
    }
}
