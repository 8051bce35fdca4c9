/*
 * Stand-in for Compose's ScrollAxisRange: the current and largest scroll value, read on demand.
 */
package unnamed;

public final class AxisRange {
    public final ActionFunction value;
    public final ActionFunction maxValue;

    public AxisRange(ActionFunction value, ActionFunction maxValue) {
        this.value = value;
        this.maxValue = maxValue;
    }
}
