/*
 * Shared helpers under their shrunk name: l puts a horizontal gap of the given width and gives
 * the string resource; n wraps a value in a prefix and suffix.
 */
package unnamed;

public final class pw3 {
    private pw3() {
    }

    public static String l(float gap, Composer composer, int id, Composer strings) {
        oaa.a(composer, jq6.q(gap));
        return mea.b(id, strings);
    }

    public static String n(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
