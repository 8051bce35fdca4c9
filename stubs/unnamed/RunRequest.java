/*
 * Stand-in for WorkManager's WorkTag entity: one tag of one work spec.
 */
package unnamed;

public final class RunRequest {
    public final String tag;
    public final String workSpecId;

    public RunRequest(String tag, String workSpecId) {
        this.tag = tag;
        this.workSpecId = workSpecId;
    }
}
