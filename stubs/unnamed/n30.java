/*
 * Shared compose/serial helpers under their shrunk name: u sets a node's composite key hash,
 * i builds the error thrown for an unexpected value.
 */
package unnamed;

public final class n30 {
    private n30() {
    }

    public static void u(int hash, Composer composer, Object setter, Composer node) {
        ika.d(setter, composer, Integer.valueOf(hash));
    }

    public static RuntimeException i(Object value) {
        return new IllegalArgumentException("Unexpected value: " + value);
    }
}
