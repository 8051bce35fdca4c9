/* Stand-in for Compose's RenderEffect (renamed). */
package unnamed;

public class RenderEffectValue {
}
