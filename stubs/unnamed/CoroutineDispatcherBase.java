package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

/* Stand-in for kotlinx-coroutines' CoroutineDispatcher under its renamed name: the served class. */
public abstract class CoroutineDispatcherBase extends CoroutineDispatcher {
}
