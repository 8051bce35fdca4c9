/* Stand-in for Compose's Density (renamed): the screen density that inset sizes are computed for. */
package unnamed;

public interface ScreenDensity {
}
