/*
 * Describes one paragraph's place in a larger text: its character range, its line range and its
 * vertical extent. Its helpers convert between the paragraph's local coordinates and the whole
 * text's, shifting character offsets by startIndex and vertical offsets by top. Equality covers
 * every field, and the paragraph itself is compared by identity.
 */
package unnamed;

public final class ParagraphInfo {

    public final Paragraph paragraph;
    public final int startIndex;
    public final int endIndex;
    public final int startLineIndex;
    public final int endLineIndex;
    public final float top;
    public final float bottom;

    public ParagraphInfo(
            Paragraph paragraph,
            int startIndex,
            int endIndex,
            int startLineIndex,
            int endLineIndex,
            float top,
            float bottom
    ) {
        this.paragraph = paragraph;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.startLineIndex = startLineIndex;
        this.endLineIndex = endLineIndex;
        this.top = top;
        this.bottom = bottom;
    }

    public final Bounds withTopOffset(Bounds value) {
        // Packs the bits of 0.0f into the high 32 bits and the bits of top into the low 32 bits,
        // then passes the packed value to translate.
        long topOffset = ((long) Float.floatToRawIntBits(0.0f) << 32)
                | (Float.floatToRawIntBits(top) & 0xffffffffL);
        return value.translate(topOffset);
    }

    public final long mapOffset(long offset, boolean allowUnspecified) {
        // When allowUnspecified is true, the unspecified marker passes through unchanged instead
        // of being shifted.
        if (allowUnspecified && TextUnits.equalsPacked(offset, TextUnits.UNSPECIFIED)) {
            return TextUnits.UNSPECIFIED;
        }
        // Both packed ints get startIndex added: with startIndex 10, the pair (2, 5) becomes (12,
        // 15).
        int hi = (int) (offset >> 32);
        int lo = (int) (offset & 0xffffffffL);
        int translatedHi = hi + startIndex;
        int translatedLo = lo + startIndex;
        return TextRanges.pack(translatedHi, translatedLo);
    }

    public final Bounds withBottomOffset(Bounds value) {
        // Same packing as withTopOffset but with -top, which reverses that shift; bottom is not
        // used here.
        long bottomOffset = ((long) Float.floatToRawIntBits(0.0f) << 32)
                | (Float.floatToRawIntBits(-top) & 0xffffffffL);
        return value.translate(bottomOffset);
    }

    public final int toLineIndex(int index) {
        // The index is clamped against startIndex and endIndex and returned relative to
        // startIndex: with 10 and 20, a clamped value of 20 gives 10.
        int clamped = RangeUtils.clamp(index, startIndex, endIndex);
        return clamped - startIndex;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // Floats are compared with Float.compare, so NaN equals NaN while 0.0f and -0.0f
            // differ, which matches Float.hashCode below.
            if (!(other instanceof ParagraphInfo) ||
                    paragraph != ((ParagraphInfo) other).paragraph ||
                    startIndex != ((ParagraphInfo) other).startIndex ||
                    endIndex != ((ParagraphInfo) other).endIndex ||
                    startLineIndex != ((ParagraphInfo) other).startLineIndex ||
                    endLineIndex != ((ParagraphInfo) other).endLineIndex ||
                    Float.compare(top, ((ParagraphInfo) other).top) != 0) {
                return false;
            } else {
                return Float.compare(bottom, ((ParagraphInfo) other).bottom) == 0;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int result = paragraph.hashCode();
        result = result * 31 + Integer.hashCode(startIndex);
        result = result * 31 + Integer.hashCode(endIndex);
        result = result * 31 + Integer.hashCode(startLineIndex);
        result = result * 31 + Integer.hashCode(endLineIndex);
        result = result * 31 + Float.hashCode(top);
        return result * 31 + Float.hashCode(bottom);
    }

    @Override
    public String toString() {
        return "ParagraphInfo(" +
                "paragraph=" + paragraph +
                ", startIndex=" + startIndex +
                ", endIndex=" + endIndex +
                ", startLineIndex=" + startLineIndex +
                ", endLineIndex=" + endLineIndex +
                ", top=" + top +
                ", bottom=" + bottom +
                ")";
    }
}
