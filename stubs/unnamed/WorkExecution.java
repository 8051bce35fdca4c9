/* Stand-in for WorkManager's WorkerWrapper (renamed): the work item being run, its DAO and id. */
package unnamed;

public class WorkExecution {
    public final WorkDefinition spec;
    public final WorkDao dao;
    public final String workId;

    public WorkExecution(WorkDefinition spec, WorkDao dao, String workId) {
        this.spec = spec;
        this.dao = dao;
        this.workId = workId;
    }
}
