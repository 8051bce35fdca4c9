/*
 * Stand-in for Compose UI's RenderNode-based layer (API 29+) under the name the app uses.
 */
package unnamed;

public final class ModernCompositionStrategy implements CompositionStrategy {
}
