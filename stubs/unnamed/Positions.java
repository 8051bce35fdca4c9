/* Reads a pointer's packed position. */
package unnamed;

public final class Positions {
    private Positions() {
    }

    public static long positionOf(PointerState pointer) {
        return pointer.position;
    }
}
