/*
 * An atomic boolean cell under its shrunk name (the atomicfu AtomicBoolean): a is 1 or 0.
 */
package unnamed;

public final class zr {
    public volatile int a;
}
