/* Stand-in for kotlinx-coroutines' main dispatcher type (renamed): wraps the served one. */
package unnamed;

import kotlinx.coroutines.MainCoroutineDispatcher;

public class vc2 {
    public final MainCoroutineDispatcher dispatcher;

    public vc2(MainCoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
