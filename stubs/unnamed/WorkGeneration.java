/* Stand-in for WorkManager's WorkGenerationalId (renamed): a work spec id and its generation. */
package unnamed;

public final class WorkGeneration {
    public final String workSpecId;
    public final int generation;

    public WorkGeneration(String workSpecId, int generation) {
        this.workSpecId = workSpecId;
        this.generation = generation;
    }
}
