/*
 * Stand-in for Material's animation lerp: the value fraction of the way from start to end.
 */
package unnamed;

public final class InterpolationUtils {
    private InterpolationUtils() {
    }

    public static float lerp(float fraction, int start, int end) {
        return start + fraction * (end - start);
    }
}
