/* Stand-in for WorkManager's WorkerWrapper.Builder (renamed): what a work launcher is built from. */
package unnamed;

import android.content.Context;

import androidx.work.impl.WorkDatabase;

import java.util.List;

public final class LauncherParams {
    public final int flags;
    public WorkConfiguration configuration;
    public TaskScheduler taskScheduler;
    public WorkProcessor processor;
    public WorkDatabase database;
    public WorkSpecEntry workSpec;
    public List tags;
    public Context appContext;

    public LauncherParams(int flags) {
        this.flags = flags;
    }
}
