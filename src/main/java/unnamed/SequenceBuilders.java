/*
 * Turns a generator of values into an iterator.
 */
package unnamed;

import java.util.Iterator;

public final class SequenceBuilders {
    private SequenceBuilders() {
    }

    public static Iterator iterator(Iterable generator) {
        return generator.iterator();
    }
}
