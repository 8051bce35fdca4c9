/* Days from today to a yyyy-MM-dd date (negative when past, Integer.MAX_VALUE when unknown). */
package unnamed;

public final class DateCalculator {
    private DateCalculator() {
    }

    public static int daysBetweenDates(String date) {
        return ReturnRules.daysUntil(date);
    }
}
