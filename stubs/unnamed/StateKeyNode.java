/*
 * The node a StateKey creates: bound to its owner and callback.
 */
package unnamed;

public final class StateKeyNode extends pw4 {
    public xf2 owner;
    public BinaryCallback callback;
}
