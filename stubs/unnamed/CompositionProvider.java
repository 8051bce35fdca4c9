/*
 * Stand-in for Compose UI's graphics context under the name the app uses: creates and releases
 * the layer compositions of a host view.
 */
package unnamed;

public interface CompositionProvider {
    Composition createComposition();

    void disposeComposition(Composition composition);
}
