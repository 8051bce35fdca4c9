/*
 * A coroutine scope the screens launch their work in (the renamed composition scope type).
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class pk3 implements CoroutineScope {
    private final CoroutineContext context;

    public pk3(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }
}
