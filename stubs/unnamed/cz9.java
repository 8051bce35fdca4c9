/*
 * rememberSaveable under its shrunk name: the value made by init, kept in the slot.
 */
package unnamed;

public final class cz9 {
    private cz9() {
    }

    public static Object b(Object[] inputs, mc3 init, Composer composer, int changed) {
        Object value = composer.O();
        if (value == bw1.a) {
            value = init.invoke();
            composer.i0(value);
        }
        return value;
    }
}
