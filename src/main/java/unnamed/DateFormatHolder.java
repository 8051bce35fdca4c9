/* The stocktake's save-time format, 2024-03-07 14:05:09. */
package unnamed;

import java.time.format.DateTimeFormatter;

/**
 * DateTimeFormatter is immutable, so this one instance can serve every thread.
 */
public final class DateFormatHolder {
    public static final DateTimeFormatter FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
}
