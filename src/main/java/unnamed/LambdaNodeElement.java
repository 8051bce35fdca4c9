/*
 * Element that builds NodeConfig objects and BooleanStateRow nodes from one ConfigAction, and
 * reuses existing nodes by swapping in its action. Equality and hashing follow that action, so two
 * elements holding the same action instance are equal.
 */
package unnamed;

public final class LambdaNodeElement extends ElementBase implements NodeFactoryElement {

    public final ConfigAction action;

    public LambdaNodeElement(ConfigAction action) {
        this.action = action;
    }

    @Override
    public final NodeConfig createConfig() {
        NodeConfig config = new NodeConfig();
        // Defaults are set before invoking the action so the action can override them.
        config.mergingDescendants = false;
        config.clearingSemantics = true;
        this.action.invoke(config);
        return config;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result = true;
        if (this != other) {
            if (other instanceof LambdaNodeElement) {
                ConfigAction ownAction = this.action;
                ConfigAction otherAction = ((LambdaNodeElement) other).action;
                // Compares by reference, not equals, so only the identical action instance
                // matches.
                if (ownAction != otherAction) {
                    result = false;
                }
            } else {
                result = false;
            }
        }

        return result;
    }

    @Override
    public final BaseNode createNode() {
        return new BooleanStateRow(false, true, action);
    }

    @Override
    public final void updateNode(BaseNode node) {
        ((BooleanStateRow) node).onChange = action;
    }

    @Override
    public final int hashCode() {
        return action.hashCode();
    }
}
