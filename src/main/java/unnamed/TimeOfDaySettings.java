/*
 * Declares read and write access to hour, minute and second, plus an enabled flag.
 */
package unnamed;

public interface TimeOfDaySettings {
    int getHour();

    int getMinute();

    int getSecond();

    boolean isEnabled();

    void setHour(int i);

    void setMinute(int i);

    void setSecond(int i);
}
