/* Stand-in for Material's ripple indication (renamed): bounded or not, its radius and colour. */
package unnamed;

public final class e96 {
    public final boolean bounded;
    public final float radius;
    public final long color;

    public e96(boolean bounded, float radius, long color) {
        this.bounded = bounded;
        this.radius = radius;
        this.color = color;
    }
}
