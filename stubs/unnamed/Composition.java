/*
 * Stand-in for Compose UI's graphics layer under the name the app uses: one layer drawn with a
 * strategy, released once.
 */
package unnamed;

public final class Composition {
    public final CompositionStrategy strategy;
    public boolean disposed;

    public Composition(CompositionStrategy strategy) {
        this.strategy = strategy;
    }

    /** Drops what the layer recorded. */
    public final void disposeScopeMap() {
        if (strategy instanceof FallbackCompositionStrategy) {
            ((FallbackCompositionStrategy) strategy).host.removeAllViews();
        }
    }
}
