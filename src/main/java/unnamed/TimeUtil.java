/*
 * Time conversions: stored epoch milliseconds to Date (null stays null), and timeouts to whole
 * milliseconds as the HTTP client builders keep them.
 */
package unnamed;

import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class TimeUtil {
    public static final TimeZone TIME_ZONE = TimeZone.getTimeZone("GMT");

    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }

    public static Date fromMillis(Long value) {
        return fromTimestamp(value);
    }

    /** The duration in milliseconds; it must be non-negative, fit an int and not round to 0. */
    public static int toMillis(long duration, TimeUnit unit) {
        if (duration < 0) throw new IllegalArgumentException("timeout < 0");
        long millis = unit.toMillis(duration);
        if (millis > Integer.MAX_VALUE) throw new IllegalArgumentException("timeout too large.");
        if (millis == 0 && duration > 0) throw new IllegalArgumentException("timeout too small.");
        return (int) millis;
    }

    public static int checkDuration(long duration, TimeUnit unit) {
        return toMillis(duration, unit);
    }
}
