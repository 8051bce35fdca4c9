/* Stand-in for Compose semantics merge policies (renamed, merged by kind): each keeps the parent's value when a child sets the same property. */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class FlagSupplier implements Function2<Object, Object, Object> {
    public final byte kind;

    public FlagSupplier(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object parentValue, Object childValue) {
        return parentValue;
    }
}
