/*
 * Checks HTTP header names and values and adds a header pair to a header list held as
 * alternating names and values. Also kotlinx-coroutines' scope helpers under this name: a scope
 * over a context (with a Job of its own when the context has none) and cancelling a scope.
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

    public static CoroutineScope2 createScope(kotlin.coroutines.CoroutineContext context) {
        kotlin.coroutines.CoroutineContext scopeContext = context.get(kotlinx.coroutines.Job.Key) != null
                ? context : context.plus(kotlinx.coroutines.JobKt.Job(null));
        return () -> scopeContext;
    }

    public static void cancel(kotlinx.coroutines.CoroutineScope scope, java.util.concurrent.CancellationException cause) {
        kotlinx.coroutines.CoroutineScopeKt.cancel(scope, cause);
    }

    public static void clear(kotlinx.coroutines.CoroutineScope scope, java.util.concurrent.CancellationException cause) {
        cancel(scope, cause);
    }
}
