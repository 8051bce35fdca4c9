/*
 * Stand-in for Kotlin's CollectionsKt.listOf(element) (renamed in this app).
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ListUtil {
    private ListUtil() {
    }

    public static <T> List<T> listOf(T element) {
        return Collections.singletonList(element);
    }
}
