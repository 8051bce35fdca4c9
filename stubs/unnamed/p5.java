/*
 * Default-value factory of a composition local (kind 23): the local has no default, so an unset
 * read gives null.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class p5 implements Function0<Object> {
    public final byte kind;

    public p5(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return null;
    }
}
