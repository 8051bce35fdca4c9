/*
 * Checks HTTP header names and values and adds a header pair to a header list held as
 * alternating names and values.
 */
package unnamed;

import java.util.List;

public final class PreferenceHelper {
    /** A name must be non-empty printable ASCII without spaces. */
    public static void validateKey(String name) {
        if (name.isEmpty()) throw new IllegalArgumentException("name is empty");
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c <= ' ' || c >= 127) {
                throw new IllegalArgumentException("Unexpected char 0x" + Integer.toHexString(c) + " at " + i + " in header name: " + name);
            }
        }
    }

    /** A value may hold tabs and printable ASCII. */
    public static void validateValue(String value, String name) {
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c != '\t' && (c < ' ' || c >= 127)) {
                throw new IllegalArgumentException("Unexpected char 0x" + Integer.toHexString(c) + " at " + i + " in " + name + " value");
            }
        }
    }

    public static void addPair(SessionManager2 headers, String name, String value) {
        List list = (List) headers.target;
        list.add(name);
        list.add(value.trim());
    }
}
