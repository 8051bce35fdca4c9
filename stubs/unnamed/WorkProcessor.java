/*
 * Stand-in for WorkManager's Processor (renamed): the running work launchers and the runs of each
 * work spec, and the listeners told when a work ends. androidx.work's own processor does the work.
 */
package unnamed;

import android.content.Context;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class WorkProcessor {
    public static final String TAG = LogTags.tagFor("Processor");
    public final Object lock = new Object();
    public final List listeners = new ArrayList();
    public final Map launchers = new HashMap();
    public final Map workRuns = new HashMap();
    public Context context;
    public WorkConfiguration configuration;
    public WorkTaskScheduler taskScheduler;
    public WorkDatabase database;

    public WorkLauncher findLauncher(String workSpecId) {
        return (WorkLauncher) launchers.get(workSpecId);
    }

    public WorkLauncher removeLauncher(String workSpecId) {
        workRuns.remove(workSpecId);
        return (WorkLauncher) launchers.remove(workSpecId);
    }
}
