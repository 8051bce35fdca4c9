/* A value-change callback (the renamed Function1 the inputs and switches take). */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface ChangeCallback extends Function1<Object, Object> {
}
