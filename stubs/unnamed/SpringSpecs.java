/* Makes Material's ripple (renamed): mask bits 1, 2 and 4 take the default radius, bounded and colour. */
package unnamed;

public final class SpringSpecs {
    private SpringSpecs() {
    }

    public static e96 create(float radius, int mask, long color, boolean bounded) {
        return new e96((mask & 2) != 0 || bounded, (mask & 1) != 0 ? Float.NaN : radius,
                (mask & 4) != 0 ? HashSeeds.UNSPECIFIED : color);
    }
}
