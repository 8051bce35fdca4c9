/* Stand-in for WorkManager's TaskExecutor (renamed): its main-thread executor and background dispatcher. */
package unnamed;

public abstract class WorkTaskScheduler implements TaskScheduler {
    public Object mainThreadExecutor;
    public Object backgroundDispatcher;
}
