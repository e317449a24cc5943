// Stand-in for androidx work manager's work spec record.
package workmodel;

public class WorkRecord {
}
