/* Stand-in for WorkManager's WorkerWrapper (renamed): one run of a work spec with what it was built from. */
package unnamed;

public final class WorkLauncher {
    public final LauncherParams params;
    public final WorkSpecEntry workSpec;
    public final WorkTaskScheduler taskScheduler;

    public WorkLauncher(LauncherParams params) {
        this.params = params;
        this.workSpec = params.workSpec;
        this.taskScheduler = (WorkTaskScheduler) params.taskScheduler;
    }

    public Object resume(Object continuation) {
        return Boolean.FALSE;
    }
}
