/*
 * An atomic reference cell under its shrunk name (the atomicfu AtomicRef): the value a.
 */
package unnamed;

public final class ds {
    public volatile Object a;
}
