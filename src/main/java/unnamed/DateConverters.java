/* Room type converters for dates stored as epoch milliseconds. */
package unnamed;

import java.util.Date;

public final class DateConverters {
    private DateConverters() {
    }

    public static Long toTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }

    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }
}
