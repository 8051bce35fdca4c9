/*
 * Resolves a use-case combination against a camera: the host, the resolution plan and the
 * callback must all be given, else IllegalArgumentException; the callback then gets the plan.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public class Resolver {
    public static void resolve(Object host, Object plan, Object callback) {
        if (host == null || plan == null || callback == null) {
            throw new IllegalArgumentException("Nothing to resolve");
        }
        if (callback instanceof Function1) {
            ((Function1) callback).invoke(plan);
        }
    }
}
