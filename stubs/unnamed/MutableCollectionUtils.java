/*
 * removeMatching drops, through the iterator, each element whose predicate result equals TRUE.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;

/* Stand-in for Kotlin's mutable collection helpers (renamed): add all, remove matching. */
public final class MutableCollectionUtils {
    private MutableCollectionUtils() {
    }

    public static boolean addAll(Iterable elements, Collection target) {
        boolean changed = false;
        for (Object element : elements) {
            changed |= target.add(element);
        }
        return changed;
    }

    public static boolean removeMatching(Iterable elements, Function1 predicate) {
        boolean removed = false;
        for (Iterator it = elements.iterator(); it.hasNext(); ) {
            if (Boolean.TRUE.equals(predicate.invoke(it.next()))) {
                it.remove();
                removed = true;
            }
        }
        return removed;
    }
}
