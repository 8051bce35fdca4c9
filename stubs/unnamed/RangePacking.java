/*
 * Packs a text range's start and end into one long (start in the high 32 bits), the form Compose's
 * TextRange takes.
 */
package unnamed;

public final class RangePacking {
    private RangePacking() {
    }

    public static long pack(int start, int end) {
        return ((long) start << 32) | (end & 0xFFFFFFFFL);
    }
}
