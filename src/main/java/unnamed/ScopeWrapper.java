/*
 * Concrete AbstractHolder over a HolderState. Its scope is the inherited field a, and clone
 * delegates to copy().
 */
package unnamed;

public final class ScopeWrapper extends AbstractHolder implements CloneableMessage {
    public ScopeWrapper(HolderState holderState) {
        super(holderState);
    }

    @Override
    public final HolderState getScope() {
        return a;
    }

    @Override
    public final Object clone() {
        return copy();
    }
}
