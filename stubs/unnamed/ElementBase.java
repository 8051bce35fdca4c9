/*
 * Stand-in for Compose's ModifierNodeElement (renamed): creates its node and updates it. Elements
 * name these steps createNode/createState and update/updateNode/restoreState; each hands on to the
 * next, so an element overrides one of each.
 */
package unnamed;

public abstract class ElementBase {
    public BaseNode createNode() {
        return createState();
    }

    public BaseNode createState() {
        throw new UnsupportedOperationException(getClass().getName() + " creates no node");
    }

    public void update(BaseNode node) {
        updateNode(node);
    }

    public void updateNode(BaseNode node) {
        restoreState(node);
    }

    public void restoreState(BaseNode node) {
    }
}
