/* Stand-in for WorkManager's Logger (renamed): the shared logger; hands on to androidx.work.Logger. */
package unnamed;

import androidx.work.Logger;

public final class WorkLogger {
    private static final WorkLogger INSTANCE = new WorkLogger();

    private WorkLogger() {
    }

    public static WorkLogger get() {
        return INSTANCE;
    }

    public void warning(String tag, String message) {
        Logger.get().warning(tag, message);
    }

    public void debug(String tag, String message) {
        Logger.get().debug(tag, message);
    }

    public void error(String tag, String message, Throwable error) {
        Logger.get().error(tag, message, error);
    }
}
