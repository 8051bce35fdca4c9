/* Holds a state of DerivedValue entries and the transform that turns an entry's key into a result. */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DerivedHost {
    public final BooleanState state;
    public final Function1 transform;

    public DerivedHost(BooleanState state, Function1 transform) {
        this.state = state;
        this.transform = transform;
    }
}
