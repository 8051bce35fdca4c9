/*
 * The host view's tracker of layout node bounds (the renamed Compose RectManager); the served
 * AndroidComposeView does the real tracking, so this holds only its place in AnimationHost.
 */
package unnamed;

public class RectManager {
    public final java.util.Set<LayoutNode> nodes = new java.util.HashSet<>();

    public void add(LayoutNode node) {
        nodes.add(node);
    }

    public void remove(LayoutNode node) {
        nodes.remove(node);
    }
}
