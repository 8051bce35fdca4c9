/* Stand-in for the suspend block that re-checks low-light support (renamed), kind 5: whether the AE modes include low-light boost (6). */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class UpdateModesTask implements Function2<Object, Object, Object> {
    public final LowLightBoostController controller;
    public final List modes;
    public final Object continuation;
    public final byte kind;

    public UpdateModesTask(LowLightBoostController controller, List modes, Object continuation, byte kind) {
        this.controller = controller;
        this.modes = modes;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return Boolean.valueOf(modes.contains(6));
    }
}
