/*
 * Turns handwriting gestures into edit commands sent through a ContinuationAdapter. One method
 * commits a gesture's fallback text. The other may widen a packed range over whitespace, then
 * emits a batch that sets the cursor and deletes.
 */
package unnamed;

import android.view.inputmethod.HandwritingGesture;

public abstract class HandwritingGestures {
    public static int handleFallbackText(HandwritingGesture handwritingGesture, ContinuationAdapter continuationAdapter) {
        String fallbackText = handwritingGesture.getFallbackText();
        // With no fallback text nothing is sent and 3 is returned. Otherwise the text is committed
        // and 5 is returned.
        if (fallbackText == null) {
            return 3;
        }
        continuationAdapter.invoke(new CommitTextCommand(fallbackText, 1));
        return 5;
    }

    public static void expandSelectionToWord(long range, StyledText content, boolean expand, ContinuationAdapter continuationAdapter) {
        if (expand) {
            int rangeMarker = TextRanges.DEFAULT;
            // range packs start in its high 32 bits and end in its low 32 bits. For range = (2L <<
            // 32) | 7, start is 2 and end is 7.
            int start = (int) (range >> 32);
            int end = (int) (range & 4294967295L);
            int after = 10;
            int before;
            // At either edge of the text the missing neighbour defaults to code point 10, a line
            // feed.
            if (start > 0) {
                before = Character.codePointBefore(content, start);
            } else {
                before = 10;
            }
            if (end < content.text.length()) {
                after = Character.codePointAt(content, end);
            }
            if (CodePoints.isWhitespace(before) && (CodePoints.isPunctuation(after) || CodePoints.isLineBreak(after))) {
                // widen the start over the preceding whitespace
                do {
                    // In "ab  ,c" with start = end = 4, before is a space and after is a comma. If
                    // CodePoints classes them as whitespace and punctuation, start goes 4, 3, 2,
                    // stops at 'b', and the range becomes (2, 4).
                    start -= Character.charCount(before);
                    if (start == 0) {
                        break;
                    }
                    before = Character.codePointBefore(content, start);
                } while (CodePoints.isWhitespace(before));
                range = TextRangeFactory.of(start, end);
            } else if (CodePoints.isWhitespace(after) && (CodePoints.isPunctuation(before) || CodePoints.isLineBreak(before))) {
                // widen the end over the following whitespace
                while (true) {
                    // The walk stops at the text length or at the first code point that is not
                    // whitespace. charCount keeps surrogate pairs whole.
                    end += Character.charCount(after);
                    if (end != content.text.length()) {
                        after = Character.codePointAt(content, end);
                        if (CodePoints.isWhitespace(after)) {
                            continue;
                        }
                    }
                    range = TextRangeFactory.of(start, end);
                    break;
                }
            }
        }
        // cursor is the end of the possibly widened range. When expand is false, the given range
        // is used unchanged.
        int cursor = (int) (range & 4294967295L);
        SetSelectionCommand selection = new SetSelectionCommand(cursor, cursor);
        int length = TextRanges.length(range);
        EditCommand[] commands = {selection, new DeleteTextCommand(length, 0)};
        continuationAdapter.invoke(new EditBatch(commands));
    }
}
