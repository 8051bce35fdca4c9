/* Stand-in for WorkManager's WorkSpec row (renamed): its id and generation. */
package unnamed;

public final class WorkSpecEntry {
    public final String id;
    public final int generation;

    public WorkSpecEntry(String id, int generation) {
        this.id = id;
        this.generation = generation;
    }
}
