/* Stand-in for WorkManager's WorkerWrapper log tag (renamed). */
package unnamed;

public final class WorkerLogging {
    public static final String TAG = "WM-WorkerWrapper";

    private WorkerLogging() {}
}
