/*
 * A composable lambda with a receiver scope: (scope, composer, changed).
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public interface ComposeLambda extends Function3<Object, Object, Object, Object> {
}
