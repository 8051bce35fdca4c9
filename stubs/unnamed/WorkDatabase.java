/*
 * Stand-in for WorkManager's WorkDatabase internals (renamed): its work-spec, tag and progress
 * DAOs.
 */
package unnamed;

public abstract class WorkDatabase extends Writer {
    public abstract WorkSpecDao workSpecDao();

    public abstract BulkRunner workTagDao();

    public abstract WorkProgressDao workProgressDao();
}
