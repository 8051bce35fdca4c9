/*
 * The logging levels (a renamed log4j internal), mapped to android.util.Log priorities.
 */
package unnamed;

import android.util.Log;

public enum LogLevel {
    DEBUG(Log.DEBUG), INFO(Log.INFO), WARN(Log.WARN), ERROR(Log.ERROR);

    public final int priority;

    LogLevel(int priority) {
        this.priority = priority;
    }
}
