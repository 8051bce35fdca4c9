/*
 * Stand-in for the renamed vector defaults: the non-zero path fill type.
 */
package unnamed;

public final class VectorDefaults {
    public static final int fillType = 0;

    private VectorDefaults() {
    }
}
