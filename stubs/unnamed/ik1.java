/*
 * A checkbox's colours under their shrunk name (Material 3's CheckboxColors, which zja
 * makes served ones): checkmark checked/unchecked (a, b), box checked/unchecked (c, d), disabled boxes
 * (e, f, g), border checked/unchecked (h, i) and disabled borders (j, k, l).
 */
package unnamed;

public final class ik1 {
    public final long a, b, c, d, e, f, g, h, i, j, k, l;

    public ik1(long a, long b, long c, long d, long e, long f, long g, long h, long i, long j, long k, long l) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
    }
}
