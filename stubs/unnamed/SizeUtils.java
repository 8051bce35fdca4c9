/*
 * Stand-in for the renamed size and padding modifiers, handing on to the served ones.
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
}
