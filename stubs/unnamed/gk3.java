/* Stand-in for kotlinx-coroutines' Android main-thread dispatcher (renamed); f is its immediate form. */
package unnamed;

import kotlinx.coroutines.MainCoroutineDispatcher;

public final class gk3 extends vc2 {
    public final gk3 f;

    public gk3(MainCoroutineDispatcher dispatcher, gk3 immediate) {
        super(dispatcher);
        this.f = immediate == null ? this : immediate;
    }
}
