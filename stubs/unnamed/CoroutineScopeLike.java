package unnamed;

import kotlinx.coroutines.CoroutineScope;

/* Stand-in for a renamed kotlinx CoroutineScope type. */
public interface CoroutineScopeLike extends CoroutineScope {
}
