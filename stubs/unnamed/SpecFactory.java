/* Picks the animation spec for a segment (kind 0 size, kind 1 slide); the stand-in animations need none. */
package unnamed;

public final class SpecFactory implements ConfigAction {
    public final Object node;
    public final byte kind;

    public SpecFactory(Object node, byte kind) {
        this.node = node;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object segment) {
        return null;
    }
}
