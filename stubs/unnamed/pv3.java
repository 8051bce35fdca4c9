/*
 * Stand-in for Kotlin's Pair under its shortened name: two values, a and b.
 */
package unnamed;

public final class pv3 {
    public final Object a;
    public final Object b;

    public pv3(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
