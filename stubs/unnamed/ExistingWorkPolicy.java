/*
 * Stand-in for WorkManager's ExistingWorkPolicy under the name the app's code uses; each value
 * names the androidx.work policy it stands for.
 */
package unnamed;

public enum ExistingWorkPolicy {
    REPLACE(androidx.work.ExistingWorkPolicy.REPLACE),
    KEEP(androidx.work.ExistingWorkPolicy.KEEP),
    APPEND(androidx.work.ExistingWorkPolicy.APPEND),
    APPEND_OR_REPLACE(androidx.work.ExistingWorkPolicy.APPEND_OR_REPLACE);

    public final androidx.work.ExistingWorkPolicy policy;

    ExistingWorkPolicy(androidx.work.ExistingWorkPolicy policy) {
        this.policy = policy;
    }
}
