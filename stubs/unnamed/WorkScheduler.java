/*
 * Stand-in for WorkManager's internal manager under the name the app's code uses: getInstance
 * hands on to androidx.work's WorkManager for the application.
 */
package unnamed;

import android.content.Context;

import androidx.work.WorkManager;

public final class WorkScheduler {
    public final WorkManager workManager;

    public WorkScheduler(WorkManager workManager) {
        this.workManager = workManager;
    }

    public static WorkScheduler getInstance(Context context) {
        return new WorkScheduler(WorkManager.getInstance(context.getApplicationContext()));
    }
}
