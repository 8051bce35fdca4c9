/*
 * The shared empty map (Kotlin's EmptyMap, renamed): no alignment lines.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class tp2 {
    public static final Map a = Collections.emptyMap();

    private tp2() {
    }
}
