/*
 * Element that builds CallbackNode instances holding function and, on update, rewrites an existing
 * node's callback to the current function.
 */
package unnamed;

/**
 * An element whose nodes carry the given callback.
 */
final class FunctionNodeElement extends ElementBase {
    public final ConfigAction function;

    public FunctionNodeElement(ConfigAction function) {
        this.function = function;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FunctionNodeElement)) return false;
        FunctionNodeElement otherElement = (FunctionNodeElement) other;
        // Compares function by reference, so only the same callback instance makes two elements
        // equal; hashCode agrees because identical references share one hash.
        return function == otherElement.function;
    }

    @Override
    public int hashCode() {
        return function.hashCode();
    }

    @Override
    public BaseNode createNode() {
        CallbackNode node = new CallbackNode();
        node.callback = function;
        return node;
    }

    @Override
    public void update(BaseNode node) {
        ((CallbackNode) node).callback = function;
    }
}
