/*
 * Stand-in for the renamed Compose helper that reads a composition local's value from a locals map.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMapKt;
import androidx.compose.runtime.PersistentCompositionLocalMap;

public final class ListTracker {
    private ListTracker() {
    }

    public static Object readLocal(Object locals, Object local) {
        return CompositionLocalMapKt.read((PersistentCompositionLocalMap) LayoutValue.served(locals),
                (CompositionLocal<?>) LayoutValue.served(local));
    }
}
