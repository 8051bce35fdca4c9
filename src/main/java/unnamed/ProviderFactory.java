/*
 * Shape provider keyed by a kind byte: resolve returns a new LogTags for that kind, and equality
 * and hashing use only the kind.
 */
package unnamed;

public final class ProviderFactory implements ShapeProvider {
    public final byte kind;

    public ProviderFactory(int kind) {
        this.kind = (byte) kind;
    }

    @Override
    public final ShapeResult resolve(ShapeKey shapeKey) {
        return new LogTags(this.kind);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ProviderFactory) && ((ProviderFactory) obj).kind == this.kind;
    }

    @Override
    public final int hashCode() {
        return this.kind;
    }
}
