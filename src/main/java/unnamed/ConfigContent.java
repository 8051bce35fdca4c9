/*
 * Content of a styled surface built from a config block (kind 2): the block is applied to the
 * column scope the surface lays its content out in.
 */
package unnamed;

import kotlin.Unit;

public final class ConfigContent implements ed3 {
    public final oc3 config;
    public final StyleParams style;
    public final byte kind;

    public ConfigContent(oc3 config, StyleParams style, byte kind) {
        this.config = config;
        this.style = style;
        this.kind = kind;
    }

    @Override
    public Object g(Object scope, Object composer, Object changed) {
        config.invoke(scope);
        return Unit.INSTANCE;
    }
}
