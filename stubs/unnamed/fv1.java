/*
 * A layout node setter under its shrunk name.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class fv1 extends NodeSetter {
    @SuppressWarnings("rawtypes")
    public fv1(Function2 target) {
        super(target);
    }
}
