/*
 * A solid colour brush under its shrunk name (the renamed SolidColor).
 */
package unnamed;

public final class nt6 {
    public final long a;

    public nt6(long a) {
        this.a = a;
    }
}
