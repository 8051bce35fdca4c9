/*
 * Stand-in for WorkManager's WorkProgressDao (renamed): its database.
 */
package unnamed;

public class WorkProgressDao {
    public final Object db;

    public WorkProgressDao(Object db) {
        this.db = db;
    }
}
