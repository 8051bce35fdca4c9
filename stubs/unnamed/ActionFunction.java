/*
 * A no-argument callback (the renamed Kotlin Function0), so served Compose and Kotlin code can call
 * it too. run and execute are the names some callers use for the same call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface ActionFunction extends Function0<Object> {
    default Object run() {
        return invoke();
    }

    default Object execute() {
        return invoke();
    }
}
