/*
 * The theme readers under their shrunk names: b the colour scheme (a ConfigValue), c the type
 * scale (Material slots a..o: display, headline, title, body and label sizes).
 */
package unnamed;

public final class nf9 {
    public static final Typography TYPOGRAPHY = new Typography();

    private nf9() {
    }

    public static ConfigValue b(Composer composer) {
        return composer.consume(LocalConfigKey.INSTANCE);
    }

    public static Typography c(Composer composer) {
        return TYPOGRAPHY;
    }

    /* The type scale: sizes and line heights in sp. */
    public static class Typography {
        public final ii7 a = ii7.of(57, 64), b = ii7.of(45, 52), c = ii7.of(36, 44), d = ii7.of(32, 40),
                e = ii7.of(28, 36), f = ii7.of(24, 32), g = ii7.of(22, 28), h = ii7.of(16, 24), i = ii7.of(14, 20),
                j = ii7.of(16, 24), k = ii7.of(14, 20), l = ii7.of(12, 16), m = ii7.of(14, 20), n = ii7.of(12, 16),
                o = ii7.of(11, 16);
    }
}
