/* Defaults of timed callbacks. */
package unnamed;

public final class TimerDefaults {
    /* How long a timed callback runs by default, in milliseconds. */
    public static final long DURATION = 300L;
}
