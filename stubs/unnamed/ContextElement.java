package unnamed;

import kotlin.coroutines.CoroutineContext;

/* Stand-in for Kotlin's CoroutineContext.Element under its renamed name: the served interface. */
public interface ContextElement extends CoroutineContext.Element {
}
