package unnamed;

/* Stand-in for Compose UI's node coordinator (renamed internal): the locals and owner a node is attached under. */
public final class NodeCoordinator {
    public Object compositionLocals;
    public Object owner;

    public static NodeCoordinator coordinatorOf(Object node) {
        NodeCoordinator coordinator = node instanceof ModifierNodeBase ? ((ModifierNodeBase) node).coordinator : null;
        if (coordinator == null) {
            ComposeDiagnostics.throwError("Node is not attached to a layout");
        }
        return coordinator;
    }

    public static Object requireOwner(Object node) {
        Object owner = coordinatorOf(node).owner;
        if (owner == null) {
            ComposeDiagnostics.throwError("This node does not have an owner.");
        }
        return owner;
    }
}
