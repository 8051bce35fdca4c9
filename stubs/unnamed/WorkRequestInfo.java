/*
 * Stand-in for WorkManager's work request (renamed) that an update applies.
 */
package unnamed;

public class WorkRequestInfo {
    public WorkSpec workSpec;
}
