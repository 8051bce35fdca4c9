/*
 * Stand-in for the renamed size and padding modifiers, handing on to the served ones, and for
 * packed size equality and the constraints' maximum width.
 */
package unnamed;

public final class SizeUtils {
    private SizeUtils() {
    }

    public static qw4 size(Object modifier, float size) {
        return Mods.size(modifier, size);
    }

    public static qw4 padding(Object modifier, float all) {
        return Mods.padding(modifier, all);
    }

    public static boolean isEqual(long a, long b) {
        return a == b;
    }

    public static int toPixels(long constraints) {
        return ConstraintsUtils.maxWidth(constraints);
    }
}
