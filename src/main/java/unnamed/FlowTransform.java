/* A scrolling modifier element: its state, fling behavior, orientation and direction. */
package unnamed;

import androidx.compose.ui.Modifier;

/**
 * Holds only configuration: all four values are fixed at construction. The base is built on
 * Modifier.Companion, the empty modifier, so the element starts from an empty chain.
 */
public final class FlowTransform extends ComposeModifier {
    public final FlowParam state;
    public final FlowStrategy flingBehavior;
    public final Orientation orientation;
    public final boolean reverse;

    public FlowTransform(FlowParam state, FlowStrategy flingBehavior, Orientation orientation, boolean reverse) {
        super(Modifier.Companion);
        this.state = state;
        this.flingBehavior = flingBehavior;
        this.orientation = orientation;
        this.reverse = reverse;
    }
}
