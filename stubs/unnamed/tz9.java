/*
 * Stand-in for an obfuscated Kotlin helper: e rethrows the exception a failed kotlin.Result holds
 * (Kotlin's throwOnFailure).
 */
package unnamed;

import kotlin.ResultKt;

public final class tz9 {
    private tz9() {
    }

    public static void e(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
