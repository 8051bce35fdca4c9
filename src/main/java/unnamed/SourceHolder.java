/*
 * Holds one SourceHandle, fixed at construction.
 */
package unnamed;

public final class SourceHolder {
    public final SourceHandle source;

    public SourceHolder(SourceHandle source) {
        this.source = source;
    }
}
