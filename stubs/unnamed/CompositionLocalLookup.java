package unnamed;

import androidx.compose.runtime.CompositionLocal;

/* Stand-in for Compose's local-map read (renamed internal): hands on to the served CompositionLocalMap. */
public final class CompositionLocalLookup {
    private CompositionLocalLookup() {
    }

    public static Object lookup(CompositionLocalMap map, CompositionLocal local) {
        return ((androidx.compose.runtime.CompositionLocalMap) map.served).get(local);
    }
}
