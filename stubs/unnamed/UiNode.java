/* A layout node (the renamed Compose LayoutNode) as the screens see it: the companion they touch and the deactivated flag. */
package unnamed;

public class UiNode {
    public static final Object COMPANION = new Object();
    public boolean deactivated;
}
