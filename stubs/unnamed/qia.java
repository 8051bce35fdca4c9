/* Material 3's Card under its shrunk name: see ButtonContainers (colours a container colour, elevation a dp value). */
package unnamed;

public final class qia {
    private qia() {
    }

    public static void b(Object modifier, Object shape, eq1 colors, Object elevation, Object content, Composer composer,
            int changed, int defaults) {
        ButtonContainers.card(modifier, shape, colors != null ? colors.a : null, elevation instanceof Float ? (Float) elevation : null,
                content, composer, defaults);
    }
}
