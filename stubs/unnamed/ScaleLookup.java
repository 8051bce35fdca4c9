/* Stand-in for a library font-scale table lookup (renamed): linear interpolation of value between the sorted points of from and their matches in to, extended linearly past the last point. */
package unnamed;

import java.util.Arrays;

public final class ScaleLookup {
    public static float convert(float value, float[] from, float[] to) {
        float abs = Math.abs(value);
        float sign = Math.signum(value);
        int index = Arrays.binarySearch(from, abs);
        if (index >= 0) {
            return sign * to[index];
        }
        int upper = -(index + 1);
        float fromLow, toLow, fromHigh, toHigh;
        if (upper >= from.length) {
            int last = from.length - 1;
            fromLow = from[last];
            toLow = to[last];
            fromHigh = fromLow == 0f ? 1f : fromLow * 2f;
            toHigh = fromLow == 0f ? 1f : toLow * 2f;
        } else if (upper == 0) {
            fromLow = 0f;
            toLow = 0f;
            fromHigh = from[0];
            toHigh = to[0];
        } else {
            fromLow = from[upper - 1];
            toLow = to[upper - 1];
            fromHigh = from[upper];
            toHigh = to[upper];
        }
        float fraction = (abs - fromLow) / (fromHigh - fromLow);
        return sign * (toLow + (toHigh - toLow) * fraction);
    }
}
