/* Stand-in for kotlinx-coroutines' default main dispatcher holder (renamed): k is the served Dispatchers.Main. */
package unnamed;

import kotlinx.coroutines.Dispatchers;

public final class ea2 {
    public static final vc2 k = new vc2(Dispatchers.getMain());
}
