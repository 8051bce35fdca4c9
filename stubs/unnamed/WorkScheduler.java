/*
 * Stand-in for WorkManager's internal manager under the name the app's code uses: getInstance
 * hands on to androidx.work's WorkManager for the application.
 */
package unnamed;

import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;

import java.util.List;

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

    /* Schedules the eligible work: hands on to the served WorkManager's schedulers. */
    public static void schedule(WorkConfig config, WorkDatabase database, List schedulers) {
        WorkManagerImpl impl = WorkManagerImpl.getInstance();
        if (impl != null) {
            Schedulers.schedule(impl.getConfiguration(), database, impl.getSchedulers());
        }
    }
}
