package unnamed;

import android.util.Log;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function2;

/*
 * Stand-in for merged library outlines: enum values kept as ints (1-based, 0 for none) and their
 * ordinals, string building, hash folding, id counter, and the Compose key-hash write.
 */
public final class ColorTypeMapper {
    public static final AtomicInteger nextId = new AtomicInteger();

    private ColorTypeMapper() {
    }

    /* The values 1..count of an enum kept as ints. */
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int n = 0; n < count; n++) {
            values[n] = n + 1;
        }
        return values;
    }

    /* The ordinal of an enum value kept as an int; 0 stands for null. */
    public static int ordinal(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }

    public static int ordinalOf(int value) { return ordinal(value); }
    public static int toCategoryIndex(int value) { return ordinal(value); }

    /* Feedback types keep their number as the colour case. */
    public static int toColorType(int type) { return type; }

    public static int capacityFor(int base, String text) { return base + text.length(); }

    public static StringBuilder builderOf(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    public static String appendSuffix(String text, String suffix) { return text + suffix; }
    public static String joinParts(String a, Object b, String c) { return a + b + c; }
    public static String join(String a, String b, String c, String d) { return a + b + c + d; }

    public static void logError(String prefix, String error, String tag) {
        Log.e(tag, prefix + error);
    }

    public static IllegalStateException illegalState(String message) {
        return new IllegalStateException(message);
    }

    public static int mix(int hash, int multiplier, long value) {
        return (Long.hashCode(value) + hash) * multiplier;
    }

    public static int mixLong(int hash, int multiplier, long value) { return mix(hash, multiplier, value); }

    public static Object removeLast(int count, List<?> stack) {
        return stack.remove(stack.size() - count);
    }

    /* Remembers the key hash and writes it into the node. */
    public static void u(int hash, Object composer, int value, Object setter) {
        androidx.compose.runtime.Composer real = composer instanceof Composer
                ? ((Composer) composer).real : (androidx.compose.runtime.Composer) composer;
        real.updateRememberedValue(hash);
        @SuppressWarnings("unchecked")
        Function2<Object, Integer, kotlin.Unit> block = (Function2<Object, Integer, kotlin.Unit>) setter;
        real.apply(value, block);
    }

    public static void applyKeyHash(int hash, Object composer, int value, Object setter) {
        u(hash, composer, value, setter);
    }
}
