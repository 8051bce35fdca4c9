/*
 * Joins list elements into one string with a separator, prefix and postfix chosen by a bit mask of
 * defaulted arguments, and supplies helpers that throw standard exceptions.
 */
package unnamed;

import java.util.List;
import java.util.NoSuchElementException;

public abstract class CollectionJoinKt {

    public static String joinToString(List list, String separator, ObserverKey observerKey, int mask) {
        // Mask bits mark defaulted arguments: bit 1 forces ", ", bit 2 clears the "[\n\t" prefix,
        // bit 4 clears the "\n]" postfix and bit 32 drops the transform. For example, mask 1 on
        // [a, b] gives "[\n\ta, b\n]".
        if ((mask & 1) != 0) {
            separator = ", ";
        }
        String postfix = "";
        String prefix = (mask & 2) != 0 ? "" : "[\n\t";
        if ((mask & 4) == 0) {
            postfix = "\n]";
        }
        if ((mask & 32) != 0) {
            observerKey = null;
        }

        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        int size = list.size();
        int count = 0;
        for (int index = 0; index < size; index++) {
            Object next = list.get(index);
            boolean isText = true;
            // The separator goes before every element except the first, so an empty list yields
            // only the prefix plus the postfix.
            if (++count > 1) {
                sb.append(separator);
            }
            if (observerKey != null) {
                sb.append((CharSequence) observerKey.invoke(next));
            } else {
                // A null element keeps isText true and is appended as a null CharSequence, which
                // StringBuilder writes as "null".
                if (next != null) {
                    isText = next instanceof CharSequence;
                }
                if (isText) {
                    sb.append((CharSequence) next);
                } else if (next instanceof Character) {
                    sb.append(((Character) next).charValue());
                } else {
                    sb.append(next.toString());
                }
            }
        }
        sb.append(postfix);
        return sb.toString();
    }

    public static final Void throwNoSuchElement(String str) {
        throw new NoSuchElementException(str);
    }

    public static final void throwUnsupported(String str) {
        throw new UnsupportedOperationException(str);
    }
}
