/*
 * Small helpers: the web server's status codes 1..n, binary-search midpoints, string joins,
 * snackbar style codes, warnings tagged with their source, and vector paths.
 */
package unnamed;

import android.util.Log;

public final class StateHelper {
    public static int[] statusCodes(int count) {
        int[] codes = new int[count];
        for (int i = 0; i < count; i++) codes[i] = i + 1;
        return codes;
    }

    /** (high - low) / divisor + base. */
    public static int computeMiddle(int high, int low, int divisor, int base) {
        return (high - low) / divisor + base;
    }

    public static String joinParts(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    /** The snackbar state is its own style code: 1 success, 2 warning, 3 error. */
    public static int toStyle(int state) {
        return state;
    }

    public static void warn(String prefix, String message, String tag) {
        Log.w(tag, prefix + message);
    }

    /** A new vector path that starts at (x, y). */
    public static PathBuilder pathStartingAt(float x, float y) {
        return new PathBuilder((byte) 0).moveTo(x, y);
    }

    /** Remembers the composite key hash and writes value into the current node through setter. */
    @SuppressWarnings("unchecked")
    public static void updateCompositeKey(int key, Composer composer, int value, ProgressTracker setter) {
        composer.real.updateRememberedValue(key);
        composer.real.apply(value, (kotlin.jvm.functions.Function2<Object, Object, kotlin.Unit>) (kotlin.jvm.functions.Function2<?, ?, ?>) setter);
    }
}
