/*
 * One float animation curve: interpolate gives the value at a time, valueAt the rate there,
 * totalDuration the length; the vector calculator reads it through the defaults below.
 */
package unnamed;

public interface ObjectSource {
    float valueAt(long playTime, float start, float end, float startVelocity);

    long totalDuration(float start, float end, float startVelocity);

    float interpolate(long playTime, float start, float end, float startVelocity);

    default long durationOf(float start, float end, float startVelocity) {
        return totalDuration(start, end, startVelocity);
    }

    default float velocityAt(long playTime, float start, float end, float startVelocity) {
        return valueAt(playTime, start, end, startVelocity);
    }

    default float endVelocityOf(float start, float end, float startVelocity) {
        return valueAt(totalDuration(start, end, startVelocity), start, end, startVelocity);
    }
}
