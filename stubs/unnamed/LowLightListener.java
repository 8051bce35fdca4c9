/* Stand-in for the low-light boost state listener (renamed): on a new capture result level, updates the controller's level. */
package unnamed;

public final class LowLightListener {
    public final LowLightBoostController controller;

    public LowLightListener(LowLightBoostController controller) {
        this.controller = controller;
    }

    public void onLevel(int level) {
        controller.setLevel(controller.lowLightState, level);
    }
}
