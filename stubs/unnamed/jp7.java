/*
 * A triple under its shrunk name (the renamed kotlin.Triple).
 */
package unnamed;

public final class jp7 {
    public final Object a, b, c;

    public jp7(Object a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
