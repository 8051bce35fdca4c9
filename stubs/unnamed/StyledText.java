/*
 * Stand-in for Compose's AnnotatedString (renamed in this app): plain text as a CharSequence.
 */
package unnamed;

public final class StyledText implements CharSequence {
    public final String text;

    public StyledText(String text) {
        this.text = text == null ? "" : text;
    }

    @Override
    public int length() {
        return text.length();
    }

    @Override
    public char charAt(int index) {
        return text.charAt(index);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return text.subSequence(start, end);
    }

    @Override
    public String toString() {
        return text;
    }
}
