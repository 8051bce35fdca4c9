/* Stand-in for Compose's Density (renamed): pixels per dp and the font scale. */
package unnamed;

public interface DensityScope {
    float getDensity();

    default float toPx(float dp) {
        return dp * getDensity();
    }

    default float getFontScale() {
        return 1f;
    }
}
