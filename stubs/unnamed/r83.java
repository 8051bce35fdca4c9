/*
 * Stand-in for Compose's Density under its shrunk name: pixels per dp and per sp.
 */
package unnamed;

public interface r83 {
    float getDensity();

    float getFontScale();
}
