/*
 * The list fragments of TypeDescriptors (kinds 12 to 22), as scope content (scope, composer,
 * changed). No screen reads these singletons, so no fragment has content of its own: each kind
 * only takes its restart group's skip.
 */
package unnamed;

import kotlin.Unit;

public final class ListRenderer implements ComposeLambda {
    public final byte kind;

    public ListRenderer(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        int flags = (Integer) changed;
        if (!c.R(flags & 1, (flags & 17) != 16)) {
            c.U();
        }
        return Unit.INSTANCE;
    }
}
