package unnamed;

/* Stand-in for Compose's CommitTextCommand (renamed): replaces the composition, or else the
 * selection, with the text and moves the cursor relative to it. */
public final class CommitTextCommand implements EditCommand {
    public final String text;
    public final int newCursorPosition;

    public CommitTextCommand(Object text, int newCursorPosition) {
        this.text = String.valueOf(text);
        this.newCursorPosition = newCursorPosition;
    }

    @Override
    public void applyTo(EditingBuffer buffer) {
        String current = String.valueOf(buffer.text);
        int start = Math.min(buffer.selectionStart, buffer.selectionEnd);
        int end = Math.max(buffer.selectionStart, buffer.selectionEnd);
        buffer.text = current.substring(0, start) + text + current.substring(end);
        buffer.composition = null;
        int cursor = newCursorPosition > 0 ? start + text.length() + newCursorPosition - 1 : start + newCursorPosition;
        cursor = Math.max(0, Math.min(cursor, String.valueOf(buffer.text).length()));
        buffer.selectionStart = cursor;
        buffer.selectionEnd = cursor;
    }
}
