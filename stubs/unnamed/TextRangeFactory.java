package unnamed;

/* Stand-in for Compose's TextRange(start, end) factory (renamed). */
public final class TextRangeFactory {
    private TextRangeFactory() {
    }

    public static long of(int start, int end) {
        return TextRanges.pack(start, end);
    }
}
