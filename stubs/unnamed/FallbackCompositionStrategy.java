/*
 * Stand-in for Compose UI's view-based layer under the name the app uses: draws into a child of
 * the hidden host view group.
 */
package unnamed;

public final class FallbackCompositionStrategy implements CompositionStrategy {
    public final NoChildViewGroup host;

    public FallbackCompositionStrategy(NoChildViewGroup host) {
        this.host = host;
    }
}
