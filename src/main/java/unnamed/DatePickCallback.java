/* Receives the date picked in a date dialog (month counted from 0). */
package unnamed;

public interface DatePickCallback {
    void onDatePicked(int year, int month, int dayOfMonth);
}
