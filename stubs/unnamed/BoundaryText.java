/*
 * A text with a java.text.BreakIterator over it (a renamed Compose text internal): preceding and
 * following return the neighbouring boundary, or -1 past either end.
 */
package unnamed;

import java.text.BreakIterator;

public class BoundaryText {
    public final CharSequence text;
    public final BreakIterator iterator;

    public BoundaryText(CharSequence text, BreakIterator iterator) {
        this.text = text;
        this.iterator = iterator;
        iterator.setText(text.toString());
    }

    public int preceding(int offset) {
        return iterator.preceding(offset);
    }

    public int following(int offset) {
        return iterator.following(offset);
    }

    public int length() {
        return text.length();
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
