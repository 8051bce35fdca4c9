package unnamed;

/* Stand-in for Compose's TextRange packing (renamed): start in the high 32 bits, end in the low. */
public final class TextRanges {
    public static final int DEFAULT = 0;

    private TextRanges() {
    }

    public static long pack(int start, int end) {
        return ((long) start << 32) | (end & 0xFFFFFFFFL);
    }

    public static int length(long range) {
        return Math.abs((int) (range & 0xFFFFFFFFL) - (int) (range >> 32));
    }
}
