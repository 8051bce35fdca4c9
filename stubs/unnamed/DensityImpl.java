/*
 * A plain density (the renamed DensityImpl).
 */
package unnamed;

public final class DensityImpl {
    public final float density;

    public DensityImpl(float density) {
        this.density = density;
    }

    public float getDensity() {
        return density;
    }
}
