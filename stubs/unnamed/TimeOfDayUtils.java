/*
 * Time picker helpers (renamed): isPm tells whether the picked hour is in the afternoon.
 */
package unnamed;

public final class TimeOfDayUtils {
    private TimeOfDayUtils() {
    }

    public static boolean isPm(TimeOfDaySettings time) {
        return time.getHour() >= 12;
    }
}
