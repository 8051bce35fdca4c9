/*
 * Status colours under their shrunk names: Q expired (red), O expiring (orange), M normal (green),
 * and the card border colours S (light theme) and T (dark theme).
 */
package unnamed;

public final class iq1 {
    public static final long Q = HashSeeds.argb(0xFFE53935);
    public static final long O = HashSeeds.argb(0xFFFB8C00);
    public static final long M = HashSeeds.argb(0xFF43A047);
    public static final long S = HashSeeds.argb(0x1F000000);
    public static final long T = HashSeeds.argb(0x33FFFFFF);

    private iq1() {
    }
}
