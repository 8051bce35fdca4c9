/* Stand-in for kotlinx-coroutines' loaded main dispatcher (renamed): a, with its immediate form in a.f. */
package unnamed;

import kotlinx.coroutines.Dispatchers;

public final class IoDispatcherHolder {
    public static final gk3 a = new gk3(Dispatchers.getMain(), new gk3(Dispatchers.getMain().getImmediate(), null));
}
