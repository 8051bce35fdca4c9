/*
 * The composition local holding the typography (an lr7) under its shrunk name.
 */
package unnamed;

public final class nr7 {
    public static final LocalKey a = LocalKey.of(() -> lr7.DEFAULT);

    private nr7() {
    }

    /* The current type scale's style for a typography token (scale order, display large first). */
    public static StyleSpec a(pq5 token, Composer composer) {
        lr7 t = composer.j(a);
        StyleSpec[] scale = {t.a, t.b, t.c, t.d, t.e, t.f, t.g, t.h, t.i, t.j, t.k, t.l, t.m, t.n, t.o};
        return scale[token.index];
    }
}
