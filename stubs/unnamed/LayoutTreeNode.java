/*
 * A node of the layout tree as its lookahead state sees it (the renamed LayoutNode): density,
 * direction and the lookahead pass that follows its placement.
 */
package unnamed;

public class LayoutTreeNode {
    public float density = 1.0f;
    public float fontScale = 1.0f;
    public LayoutDirection layoutDirection = LayoutDirection.Ltr;
    public boolean placementInvalid;
    public final State layoutState = new State();

    public static final class State {
        public LookaheadPass lookaheadPass;
    }
}
