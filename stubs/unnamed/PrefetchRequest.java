/* A lazy-grid prefetch request: the line's spans, the shared span counter, the container and its layout. */
package unnamed;

import java.util.List;

public final class PrefetchRequest {
    public final Object owner;
    public final IntHolder spanIndex;
    public final List spans;
    public final int containerIndex;
    public final PageLayout layout;

    public PrefetchRequest(Object owner, IntHolder spanIndex, List spans, int containerIndex, PageLayout layout) {
        this.owner = owner;
        this.spanIndex = spanIndex;
        this.spans = spans;
        this.containerIndex = containerIndex;
        this.layout = layout;
    }
}
