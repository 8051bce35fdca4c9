/*
 * A one-argument callback (the renamed Kotlin Function1), callable from served Compose and Kotlin;
 * the same callback as the shrunk oc3.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface ConfigAction extends Function1<Object, Object>, oc3 {
}
