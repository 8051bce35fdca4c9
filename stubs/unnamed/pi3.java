/*
 * The default shadow colour (the renamed DefaultShadowColor): opaque black.
 */
package unnamed;

public final class pi3 {
    public static final long a = HashSeeds.BLACK;

    private pi3() {
    }
}
