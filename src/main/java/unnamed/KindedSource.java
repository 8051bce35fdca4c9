/*
 * Immutable pairing of a Source with a byte kind, exposed as a SourceBinding.
 */
package unnamed;

public final class KindedSource implements SourceBinding {
    public final byte kind;
    public final Source source;

    public KindedSource(Source source, byte kind) {
        this.kind = kind;
        this.source = source;
    }
}
