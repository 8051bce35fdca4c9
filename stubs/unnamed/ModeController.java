/* Controls operating modes: capabilities, the current config and extras. */
package unnamed;

public abstract class ModeController {
    public MutableValue capabilities;
    public MutableValue extras;

    public abstract ModeConfig currentConfig();
}
