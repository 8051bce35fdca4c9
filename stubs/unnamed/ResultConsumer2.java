package unnamed;

import kotlin.jvm.functions.Function1;

/* Stand-in for a Kotlin one-argument callback type (renamed), such as a value-change listener. */
public interface ResultConsumer2 extends Function1<Object, Object> {
}
