/* Applies a semantics value to a scope: a map's entries are set one by one. */
package unnamed;

import java.util.Map;

public final class SemanticsProps {
    private SemanticsProps() {
    }

    public static void apply(SemanticsScope scope, Object value) {
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                scope.set(String.valueOf(e.getKey()), e.getValue());
            }
        }
    }
}
