/*
 * The calendar model of the month chart pager (Material's calendar model; Material is not
 * served): dates in UTC, the locale for labels, the state of the month holding a date (its start
 * and its days), and the start of a date in milliseconds.
 */
package unnamed;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ChartViewModel {
    public static final ZoneId ZONE = ZoneOffset.UTC;
    public final Locale locale;

    public ChartViewModel(Locale locale) {
        this.locale = locale;
    }

    public ChartState forDate(LocalDate date) {
        LocalDate first = date.withDayOfMonth(1);
        List<Day> days = new ArrayList<>();
        for (int d = 1; d <= first.lengthOfMonth(); d++) {
            days.add(dateOf(first.withDayOfMonth(d)));
        }
        return new ChartState(dateOf(first).timeMillis, days);
    }

    public Day dateOf(LocalDate date) {
        return new Day(date, date.atStartOfDay(ZONE).toInstant().toEpochMilli());
    }

    /* One day: its date and its start in UTC milliseconds. */
    public static final class Day {
        public final LocalDate date;
        public final long timeMillis;

        public Day(LocalDate date, long timeMillis) {
            this.date = date;
            this.timeMillis = timeMillis;
        }
    }
}
