/* Compose TextUnitType equality (renamed). */
package unnamed;

public final class TextUnitTypes {
    private TextUnitTypes() {
    }

    public static boolean same(long a, long b) {
        return a == b;
    }
}
