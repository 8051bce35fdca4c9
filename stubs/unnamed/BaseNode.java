/*
 * A modifier node in the layout tree (the renamed Modifier.Node): linked to the next node and the
 * first child's siblings, active while attached, with empty lifecycle hooks for subclasses.
 */
package unnamed;

public abstract class BaseNode {
    public boolean active;
    public BaseNode next;
    public BaseNode sibling;
    public FlagProvider snapshotScope;
    public Object data;

    public void onReset() {
    }

    public void onReuseHook() {
    }

    public void onRelease() {
    }

    public void onLayoutReset() {
    }

    public void onAttach() {
    }

    public void onDetach() {
    }
}
