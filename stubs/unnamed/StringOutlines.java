/*
 * An outlined string read in its own group: opens the group key, reads the resource, closes it.
 */
package unnamed;

public final class StringOutlines {
    private StringOutlines() {
    }

    public static String groupedString(Composer composer, int key, int resId, Composer same, boolean node) {
        composer.Z(key);
        String text = mea.b(resId, composer);
        composer.p(node);
        return text;
    }
}
