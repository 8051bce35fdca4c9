/*
 * Stand-in for WorkManager's start/stop token under the name the app's code uses: marks one run
 * of a work spec, by its generational id.
 */
package unnamed;

public final class WorkRequest {
    public final WorkId id;

    public WorkRequest(WorkId id) {
        this.id = id;
    }
}
