/* Stand-in for WorkManager's WorkSpec DAO (renamed): the database its queries run on. */
package unnamed;

public final class WorkSpecQueries {
    public final Object database;

    public WorkSpecQueries(Object database) {
        this.database = database;
    }
}
