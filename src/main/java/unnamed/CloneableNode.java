/*
 * Holder over a HolderState; clone delegates to the inherited copy(), and getState exposes the
 * inherited state.
 */
package unnamed;

public final class CloneableNode extends AbstractHolder implements CloneableMessage {
    @Override
    public final HolderState getState() {
        return state;
    }

    @Override
    public final Object clone() {
        return copy();
    }

    public CloneableNode(HolderState state) {
        super(state);
    }
}
