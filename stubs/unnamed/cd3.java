/*
 * A two-argument callback under its shrunk name (the Kotlin Function2): composable content
 * (composer, changed) and effect blocks.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface cd3 extends Function2<Object, Object, Object> {
}
