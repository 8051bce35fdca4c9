/*
 * Stand-in for the renamed rememberBoxMeasurePolicy: the served box policy for an alignment.
 */
package unnamed;

public final class AlarmPrefs {
    private AlarmPrefs() {
    }

    public static pr4 rememberBoxMeasurePolicy(Object alignment, Object propagateMinConstraints, Composer composer, int changed) {
        return u40.c(alignment, Boolean.TRUE.equals(propagateMinConstraints));
    }
}
