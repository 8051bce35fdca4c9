/*
 * Stand-in for WorkManager's WorkInfo.State under the name the app's code uses.
 */
package unnamed;

public enum WorkState {
    ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED
}
