/*
 * Merged lambda under its shrunk name; built with kind 8 it is the alignment lambda passed with a
 * spaced arrangement. v(message) fails like Kotlin's empty-collection error.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class f1 {
    public final byte kind;

    public f1(byte kind) {
        this.kind = kind;
    }

    public static void v(String message) {
        throw new NoSuchElementException(message);
    }
}
