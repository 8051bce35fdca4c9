/*
 * String helpers for the screens: a string resource in a composition, and a value between a
 * prefix and a suffix.
 */
package unnamed;

public final class Strings {
    private Strings() {
    }

    public static String resolve(int id, Composer composer) {
        return StringResources.stringResource(id, composer);
    }

    public static String surround(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
