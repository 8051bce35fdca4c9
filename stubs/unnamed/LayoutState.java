/*
 * The laid-out state of a text field (the renamed LegacyTextFieldState): its coordinates, its text
 * layout and the delegate that holds its density; disposed once the field leaves. As a layout
 * node's modifier chain (LayoutNode.nodeTree) it holds the first node, the first child node and the
 * kind flags of its nodes.
 */
package unnamed;

public class LayoutState {
    public boolean disposed;
    public Coordinates layoutCoordinates;
    public TextLayout layout;
    public final Delegate textDelegate = new Delegate();

    public Coordinates coordinates() {
        return layoutCoordinates;
    }

    public TextLayout layoutResult() {
        return layout;
    }

    public static final class Delegate {
        public Object density = new DensityImpl(1.0f);
    }

    public Object head;
    public Object child;
    public int flags;

    public boolean hasFlag(int flag) {
        return (this.flags & flag) != 0;
    }

    /* Forgets the first child node, whose layout was just reset. */
    public void clear() {
        this.child = null;
    }
}
