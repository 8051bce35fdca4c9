/*
 * A one-argument callback under its shrunk name (the Kotlin Function1).
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface oc3 extends Function1<Object, Object> {
}
