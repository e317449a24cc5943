// Stand-in for androidx work manager's database.
package workimpl;

import workmodel.WorkRecordDao;

public class WorkDatabase {
    public WorkRecordDao workRecords() {
        return null;
    }
}
