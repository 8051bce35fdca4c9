/*
 * Stand-in for the suspend block that turns low-light boost on or off (renamed): records the mode
 * on the camera control, sets the level state and completes the result.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class EnableTask implements Function2<Object, Object, Object> {
    public final Object continuation;
    public final LowLightBoostController controller;
    public final ExposureController result;
    public final boolean enable;
    public final boolean fromReset;

    public EnableTask(Object continuation, LowLightBoostController controller, ExposureController result, boolean enable, boolean fromReset) {
        this.continuation = continuation;
        this.controller = controller;
        this.result = result;
        this.enable = enable;
        this.fromReset = fromReset;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        controller.enabled = enable;
        controller.controller.aeMode = enable ? 6 : 1;
        controller.setLevel(controller.lowLightState, enable ? 1 : 0);
        result.complete(null);
        return kotlin.Unit.INSTANCE;
    }
}
